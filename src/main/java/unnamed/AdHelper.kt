/*
 * Loads an ad into layout, using the config's tag as its AdParams.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout

object AdHelper {
    fun showBanner(activity: Activity, layout: FrameLayout?, config: AdConfig) = AdManager.loadAd(activity, layout, AdParams(config.tag))
}
