/*
 * Shows a centered toast in one of two styles: a white card with black, raised text for gold
 * toasts and a dark translucent one with white text otherwise. Failures get a longer duration.
 * Each call cancels the toast this helper showed last before building a new one around the same
 * reused binding.
 */
package com.brivalio.v.show.ui.util

import android.graphics.Color
import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.EventKeys
import com.brivalio.v.show.databinding.LayoutDramaToastCenterBinding
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import unnamed.dp2px

object ToastDramaHelper {
    private val viewBinding by lazy {
        EventKeys.mApp.layoutInflater?.let { LayoutDramaToastCenterBinding.inflate(it) }
    }
    private var currentToast: Toast? = null

    @JvmStatic
    fun showToast(msg: CharSequence, isSuccess: Boolean = true, isGoldColor: Boolean = false) {
        currentToast?.let {
            it.cancel()
            currentToast = null
        }
        currentToast = Toast(EventKeys.mApp)
        // The view is shared across calls, so both branches set background, text color and
        // elevation; otherwise the last call's style would carry over.
        viewBinding?.messageView?.apply {
            text = msg

            if (isGoldColor) {
                val shapeDrawableBuilder = shapeDrawableBuilder
                shapeDrawableBuilder.setSolidColor(Color.WHITE)
                shapeDrawableBuilder.intoBackground()
                setTextColor(Color.BLACK)
                elevation = dp2px(5).toFloat()
            } else {
                val shapeDrawableBuilder = shapeDrawableBuilder
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#B3000000"))
                shapeDrawableBuilder.intoBackground()
                setTextColor(Color.WHITE)
                elevation = 0f
            }
        }

        currentToast?.apply {
            // isSuccess = false gives LENGTH_LONG, and the default true gives LENGTH_SHORT.
            duration = if (!isSuccess) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            view = viewBinding?.root
        }
        currentToast?.show()
    }
}
