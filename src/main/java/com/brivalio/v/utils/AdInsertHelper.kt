package com.brivalio.v.utils

import android.app.Activity

class AdInsertHelper {

    /**
     * Lazy, so the Timer and its thread are created only on first access.
     */
    private val timer by lazy {
        java.util.Timer()
    }

    fun show(activity: Activity, tag: String = "", countdown: Int = 7) {

    }

}
