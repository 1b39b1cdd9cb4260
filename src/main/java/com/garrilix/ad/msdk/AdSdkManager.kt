/*
 * Starts the ad network and keeps at most one preloaded ad per ad type in a shared map.
 * notifyLaunch and initGroup call AdNet.init, skipping it when AdNet is already ready unless force
 * is set. load always calls notifyLaunch first, then hands back a cached, not-yet-shown ad or asks
 * AdNet for a fresh one. preload fills the cache through load, so the next load of the same type
 * takes the preloaded ad.
 */
package com.garrilix.ad.msdk

import android.app.Activity
import android.content.Context
import adnet.Ad
import adnet.AdNet
import adnet.AdType
import android.util.Log

/**
 * 广告 SDK 的初始化与预加载缓存
 */
object AdSdkManager {
    private const val TAG = "GMAd-Init"
    /**
     * One ad per type; load removes the entry even when it was already shown, so an ad is never
     * served from here twice.
     */
    private val cache = HashMap<AdType, Ad>()

    fun interface InitCallback {
        fun onResult(code: Int, msg: String)
    }

    /** App launched: starts the SDK once, without a traffic group. */
    @JvmStatic
    fun notifyLaunch(context: Context, extra: Map<String, String>?, force: Boolean) {
        if (AdNet.isReady() && !force) return
        AdNet.init(context, extra ?: emptyMap()) { Log.d(TAG, "notifyLaunch: $it") }
    }

    /** Starts the SDK for the traffic group key=value; the callback tells the result (0 = ok). */
    @JvmStatic
    fun initGroup(context: Context, key: String?, value: String?, callback: InitCallback, force: Boolean) {
        // Only a ready SDK whose current group already maps key to exactly this value answers at
        // once; any other group runs init again.
        if (AdNet.isReady() && !force && AdNet.group[key] == value) {
            callback.onResult(0, "ready")
            return
        }
        // A null or empty key starts the SDK with no group, and a null value becomes "".
        val group = if (key.isNullOrEmpty()) emptyMap() else mapOf(key to (value ?: ""))
        AdNet.init(context, group) { ok -> callback.onResult(if (ok) 0 else -1, if (ok) "ok" else "init failed") }
    }

    /** Loads an ad, taking a preloaded one of the same type when there is one. */
    fun load(context: Context, type: AdType, slot: String, listener: AdNet.LoadListener) {
        notifyLaunch(context, null, false)
        val cached = cache.remove(type)
        if (cached != null && !cached.shown) listener.onLoaded(cached) else AdNet.load(type, slot, listener)
    }

    fun preload(activity: Activity, type: AdType, slot: String) {
        if (cache[type] != null) return
        load(activity, type, slot, object : AdNet.LoadListener {
            override fun onLoaded(ad: Ad) {
                cache[type] = ad
            }

            override fun onFailed(code: Int, msg: String) {
                Log.d(TAG, "preload $slot failed: $code $msg")
            }
        })
    }
}
