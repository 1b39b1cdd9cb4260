/*
 * Holds the App instance and a few global flags as plain mutable fields with no synchronization.
 * app and context are lateinit and set in App.onCreate; reading any getter here before that throws
 * UninitializedPropertyAccessException.
 */
package com.garrilix.common.app

import android.content.Context

/**
 * App-wide handles and flags. The application is reached under several names; each of them is
 * also what the analytics calls take as their context.
 */
object EventKeys {
    lateinit var app: App
    lateinit var context: Context

    val mApp: App get() = app
    val appContext: Context get() = app
    val eventSource: Context get() = app
    val pageKey: App get() = app
    val config: App get() = app
    val instance: App get() = app
    val LOGIN: Context get() = app
    val ONE_CLICK_EVENT: Context get() = app
    val QUICK_LOGIN: Context get() = app
    val UMENG_POINT: Context get() = app

    /** Ad containers on pages and dialogs stay hidden while this is set. */
    var isAdHidden = false

    /** Dialogs reveal their close button after a short countdown while this is set. */
    var isCloseCountdownEnabled = true

    var isDialogClosed = true

    var rewardState = 0

    /**
     * Changed only through setInBackground, which App calls as its started-activity count crosses
     * zero.
     */
    private var inBackground = false

    fun setInBackground(value: Boolean) {
        inBackground = value
    }

    fun isInBackground(): Boolean = inBackground
}
