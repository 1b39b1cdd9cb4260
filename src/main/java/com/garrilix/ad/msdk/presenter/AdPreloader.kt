/*
 * Preloads one reward ad under slot "reward" into AdSdkManager's cache for the next reward load.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import adnet.AdType
import com.garrilix.ad.msdk.AdSdkManager

/** 预加载激励视频，供下一次展示直接使用 */
object AdPreloader {
    @JvmStatic
    fun preload(activity: Activity) = AdSdkManager.preload(activity, AdType.REWARD, "reward")
}
