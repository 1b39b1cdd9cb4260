/*
 * Shows reward ads one at a time per activity: getInstance keeps one presenter per activity, and
 * the showing flag drops any call made while an ad is loading or on screen. show loads a reward ad
 * through AdSdkManager, preferring a cached one, shows it on the activity, posts
 * BestAdSuccessEvent and calls onSuccess on reward, and clears showing on dismiss or failure.
 * showAd runs the same flow for a RewardAdListener.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import adnet.Ad
import adnet.AdNet
import adnet.AdType
import com.garrilix.ad.msdk.AdSdkManager
import org.greenrobot.eventbus.EventBus
import unnamed.BestAdSuccessEvent
import java.util.WeakHashMap

/**
 * 激励视频（全屏）广告，每个页面一个实例，同一时间只展示一个
 */
class BestInterFullRewardAdPresenter private constructor() {
    private var showing = false

    interface AdCallback {
        fun skip(type: Int) {}
        fun onAdShow(type: Int) {}
        fun onAdError(type: Int, errorMsg: String) {}
        fun onAdClose(type: Int) {}
        fun onSuccess(type: Int, msg: String?) {}
        fun onFail(type: Int) {}
    }

    interface RewardAdListener {
        fun onFail(code: Int) {}
        fun onReward(code: Int, message: String) {}
    }

    fun show(activity: Activity, slot: String, callback: AdCallback) {
        // A second call while showing is set returns without calling any callback, so the caller
        // gets no onFail for it.
        if (showing) return
        showing = true
        AdSdkManager.load(activity, AdType.REWARD, slot, object : AdNet.LoadListener {
            override fun onLoaded(ad: Ad) {
                // A finishing activity turns the loaded ad into a failure: showing is reset,
                // onAdError and onFail are called, and the ad is neither shown nor put back in the
                // cache.
                if (activity.isFinishing) return onFailed(CHANNEL, "page closed")
                ad.show(activity, null, object : Ad.Listener {
                    override fun onShow() = callback.onAdShow(CHANNEL)

                    override fun onReward(amount: Float, name: String) {
                        EventBus.getDefault().post(BestAdSuccessEvent())
                        callback.onSuccess(CHANNEL, name)
                    }

                    override fun onDismiss() {
                        showing = false
                        callback.onAdClose(CHANNEL)
                    }
                })
            }

            override fun onFailed(code: Int, msg: String) {
                // Reset before the callbacks so that one of them can start another show at once.
                showing = false
                callback.onAdError(CHANNEL, msg)
                callback.onFail(CHANNEL)
            }
        })
    }

    fun showAd(activity: Activity, slot: String, listener: RewardAdListener) = show(activity, slot, object : AdCallback {
        override fun onSuccess(type: Int, msg: String?) = listener.onReward(type, msg ?: "")
        override fun onFail(type: Int) = listener.onFail(type)
    })

    companion object {
        /** The stand-in network's channel id, reported as the callbacks' type. */
        const val CHANNEL = 1
        // Weak keys let a destroyed activity's presenter be collected along with it.
        private val instances = WeakHashMap<Activity, BestInterFullRewardAdPresenter>()

        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter =
            instances.getOrPut(activity) { BestInterFullRewardAdPresenter() }

        operator fun get(activity: Activity) = getInstance(activity)
    }
}
