package com.brivalio.v.utils

import android.app.Activity
import unnamed.InterstitialAdHelper

class AdInsertHelper {

    /**
     * Lazy, so the Timer and its thread are created only on first access.
     */
    private val timer by lazy {
        java.util.Timer()
    }

    private var pending: java.util.TimerTask? = null

    /** Shows an interstitial for [tag] after [countdown] seconds; a later call replaces one not yet shown. */
    fun show(activity: Activity, tag: String = "", countdown: Int = 7) {
        pending?.cancel()
        pending = object : java.util.TimerTask() {
            override fun run() = activity.runOnUiThread {
                if (!activity.isFinishing) InterstitialAdHelper.show(activity, "insert:$tag", {}, {})
            }
        }
        timer.schedule(pending, countdown * 1000L)
    }

}
