/*
 * Shows a banner ad in a container: setParams builds the slot from the dialog/page choice and the
 * scene, and loadAd loads a banner through AdSdkManager, making the container visible and showing
 * the ad in it, or setting it GONE on failure. One presenter is kept per activity, so the slot set
 * last for an activity applies to all its loads.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import adnet.Ad
import adnet.AdNet
import adnet.AdType
import com.garrilix.ad.msdk.AdSdkManager
import java.util.WeakHashMap

/**
 * 信息流（模板/banner）广告，展示在页面或弹窗底部的容器中；没有广告时收起容器
 */
class ExpressAdPresenter private constructor() {
    private var slot = "express"

    /** [did] names the reward the dialog doubles; the stand-in serves every reward alike. */
    fun setParams(isDialog: Boolean, scene: String?, did: String?) {
        // Example: isDialog true with scene "home" gives "dialog:home"; a null scene gives
        // "dialog:".
        slot = (if (isDialog) "dialog:" else "page:") + (scene ?: "")
    }

    fun loadAd(activity: Activity?, container: FrameLayout?) {
        // Without both an activity and a container nothing loads and the container's visibility is
        // left as it was.
        if (activity == null || container == null) return
        AdSdkManager.load(activity, AdType.BANNER, slot, object : AdNet.LoadListener {
            override fun onLoaded(ad: Ad) {
                if (activity.isFinishing) return
                container.visibility = View.VISIBLE
                ad.show(activity, container, object : Ad.Listener {})
            }

            override fun onFailed(code: Int, msg: String) {
                container.visibility = View.GONE
            }
        })
    }

    companion object {
        private val instances = WeakHashMap<Activity?, ExpressAdPresenter>()

        @JvmStatic
        fun getInstance(activity: Activity?): ExpressAdPresenter = instances.getOrPut(activity) { ExpressAdPresenter() }

        operator fun get(activity: Activity?) = getInstance(activity)
    }
}
