package unnamed

import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeParam

/** Loads the Kuaishou content SDK's drama (tube) pages; null while the SDK is not started. */
class KsTubeManager private constructor() {

    fun loadTubePage(scene: KsScene, param: KSTubeParam): KsTubePage? =
        AdManagerHolder.getKsLoadManager()?.loadTubePage(scene, param)

    companion object {
        private val instance = KsTubeManager()

        @JvmStatic
        fun getInstance(): KsTubeManager = instance
    }
}
