package unnamed

import android.app.Activity

/** 插屏广告：关闭或加载失败各回调一次 */
object AdShowHelper {
    fun showCpAd(activity: Activity, code: Int, onAdClosed: (Any?) -> Unit, onAdLoadFailed: (Any?) -> Unit) =
        InterstitialAdHelper.show(activity, "interstitial:$code", { onAdClosed(true) }, { onAdLoadFailed(it) })
}
