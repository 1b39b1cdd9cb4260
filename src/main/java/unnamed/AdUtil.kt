package unnamed

import android.app.Activity
import android.widget.FrameLayout

object AdUtil {
    fun showAd(activity: Activity, layout: FrameLayout?, params: AdParams) = AdManager.loadAd(activity, layout, params)
}
