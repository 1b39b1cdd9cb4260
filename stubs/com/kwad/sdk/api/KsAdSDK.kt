// Stand-in for the Kuaishou SDK's KsAdSDK: the content service's entry (theme, load manager) and the dramas it offers.
package com.kwad.sdk.api

import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam

object KsAdSDK {
    /** 0 day, otherwise night. */
    internal var themeMode = 0
        private set
    /** The dramas the content service offers. */
    internal val channels = listOf(
        KSTubeChannelData(7L, "山河故人", 6),
        KSTubeChannelData(12L, "长街灯火", 10),
        KSTubeChannelData(23L, "归途有你", 8)
    )

    @JvmStatic
    fun setThemeMode(mode: Int) {
        themeMode = mode
    }

    @JvmStatic
    fun getLoadManager(): KsLoadManager = object : KsLoadManager {
        override fun loadTubePage(scene: KsScene, param: KSTubeParam): KsTubePage = TubePage(param)
    }
}
