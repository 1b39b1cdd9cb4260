/*
 * Asks for confirmation with two buttons that behave differently: one closes the popup and the
 * other calls onConfirm.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView

/** Asks before cancelling auto-renew; confirming runs onConfirm and leaves the popup to its caller. */
@SuppressLint("ViewConstructor")
class UnsubscribeDialog(activity: Activity, private val onConfirm: () -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_unsubscribe

    override fun onCreate() {
        super.onCreate()
        // Cancelling only closes the popup; onConfirm is not called.
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener { onConfirm() }
    }
}
