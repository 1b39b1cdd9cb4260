/*
 * Loads a splash ad into the container and calls listener.onAdDismiss exactly once, when the ad
 * ends, fails, is skipped or loads after stop. Every ending goes through dismiss, which the
 * dismissed flag lets run only once, and which, while paused, only sets waiting so that resume
 * finishes it. The host must forward its pause, resume and stop calls here for that deferral to
 * work.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adnet.Ad
import adnet.AdNet
import adnet.AdType
import com.garrilix.ad.msdk.AdSdkManager
import unnamed.SplashAdPresenter
import unnamed.SplashDismissListener

/**
 * 开屏广告：展示在 container 中，结束时通知 listener 一次；页面不在前台时等回到前台再通知
 */
class MsdkSplashPresenter(
    private val activity: Activity,
    private val container: ViewGroup,
    private val listener: SplashDismissListener,
    private val skipView: TextView?
) : SplashAdPresenter {
    private var paused = false
    private var stopped = false
    private var waiting = false
    private var dismissed = false

    override fun load() {
        AdSdkManager.load(activity, AdType.SPLASH, "splash", object : AdNet.LoadListener {
            override fun onLoaded(ad: Ad) {
                // After stop, or with a finishing activity, the loaded ad is dropped and dismiss
                // runs instead of showing it.
                if (stopped || activity.isFinishing) {
                    dismiss()
                    return
                }
                skipView?.visibility = View.VISIBLE
                // A skip click ends the splash through the same once-only path as the ad's own
                // dismissal.
                skipView?.setOnClickListener { dismiss() }
                ad.show(activity, container, object : Ad.Listener {
                    override fun onDismiss() = dismiss()
                })
            }

            override fun onFailed(code: Int, msg: String) = dismiss()
        })
    }

    private fun dismiss() {
        if (dismissed) return
        if (paused) {
            waiting = true
            return
        }
        dismissed = true
        skipView?.visibility = View.GONE
        container.removeAllViews()
        listener.onAdDismiss()
    }

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
        if (waiting) {
            waiting = false
            dismiss()
        }
    }

    override fun stop() {
        stopped = true
    }
}
