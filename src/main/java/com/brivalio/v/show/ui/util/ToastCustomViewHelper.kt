/*
 * Shows a short centered toast with custom message text, cancelling any toast this helper showed
 * before so that only the newest one stays.
 */
package com.brivalio.v.show.ui.util

import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.EventKeys
import com.brivalio.v.show.databinding.ToastCenterMessageBinding
import me.hgj.jetpackmvvm.ext.util.layoutInflater

object ToastCustomViewHelper {
    /**
     * Inflated once and reused by every toast; it stays null if the application gives no layout
     * inflater, and then the toast gets no view.
     */
    private val viewBinding by lazy {
        EventKeys.mApp.layoutInflater?.let { ToastCenterMessageBinding.inflate(it) }
    }
    private var currentToast: Toast? = null

    fun showToast(content: String) {
        currentToast?.let {
            it.cancel()
            currentToast = null
        }
        currentToast = Toast(EventKeys.mApp)
        viewBinding?.messageView?.text = content

        currentToast?.apply {
            view = viewBinding?.root
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
        }
        currentToast?.show()
    }
}
