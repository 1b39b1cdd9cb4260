package unnamed

import android.app.Activity
import adnet.Ad
import adnet.AdNet
import adnet.AdType
import com.garrilix.ad.msdk.AdSdkManager

/** 插屏（全屏）广告 */
object InterstitialAdHelper {
    fun showInterFullAd(activity: Activity, code: Int, onFail: () -> Unit) = show(activity, "interstitial:$code", {}, { onFail() })

    fun show(activity: Activity, slot: String, onClosed: () -> Unit, onFail: (String) -> Unit) {
        AdSdkManager.load(activity, AdType.INTERSTITIAL, slot, object : AdNet.LoadListener {
            override fun onLoaded(ad: Ad) {
                if (activity.isFinishing) return onFail("page closed")
                ad.show(activity, null, object : Ad.Listener {
                    override fun onDismiss() = onClosed()
                })
            }

            override fun onFailed(code: Int, msg: String) = onFail(msg)
        })
    }
}
