// Stand-in for the Kuaishou SDK's KsAdSDK: the content service's entry (theme, load manager) and the catalogue it is given.
package com.kwad.sdk.api

import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam

object KsAdSDK {
    /** 0 day, otherwise night. */
    internal var themeMode = 0
        private set
    internal var channels: List<KSTubeChannelData> = emptyList()
        private set

    @JvmStatic
    fun setThemeMode(mode: Int) {
        themeMode = mode
    }

    @JvmStatic
    fun getLoadManager(): KsLoadManager = object : KsLoadManager {
        override fun loadTubePage(scene: KsScene, param: KSTubeParam): KsTubePage = TubePage(param)
    }

    /** Tells the stand-in which dramas the content service offers. */
    @JvmStatic
    fun setTubeChannels(channels: List<KSTubeChannelData>) {
        this.channels = channels.toList()
    }
}
