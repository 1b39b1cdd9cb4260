/*
 * Preloads one interstitial ad under slot "interstitial" into AdSdkManager's cache for the next
 * interstitial load.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import adnet.AdType
import com.garrilix.ad.msdk.AdSdkManager

/** 预取插屏（全屏）广告 */
object AdPrefetcher {
    @JvmStatic
    fun prefetch(activity: Activity) = AdSdkManager.preload(activity, AdType.INTERSTITIAL, "interstitial")
}
