/*
 * Cancels the toast it showed last, then restyles its single reused message view, white with black
 * raised text for gold and dark translucent with white text otherwise. It shows that view in a new
 * centered toast whose duration depends on success.
 */
package com.brivalio.v.show.ui.util

import android.graphics.Color
import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.EventKeys
import com.brivalio.v.show.databinding.LayoutMkggToastCenterBinding
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import unnamed.dp2px

object ToastMkggHelper {
    /**
     * Lazily inflated on first use and kept for the life of the object, so every toast shows this
     * same view.
     */
    private val viewBinding by lazy {
        EventKeys.mApp.layoutInflater?.let { LayoutMkggToastCenterBinding.inflate(it) }
    }
    private var currentToast: Toast? = null

    @JvmStatic
    fun showToast(msg: CharSequence, isSuccess: Boolean = true, isGoldColor: Boolean = false) {
        currentToast?.let {
            it.cancel()
            currentToast = null
        }
        currentToast = Toast(EventKeys.mApp)
        viewBinding?.messageView?.apply {
            text = msg

            // Both branches reset background, text color and elevation, because the shared view
            // keeps whatever the previous call set.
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
            // A failure (isSuccess = false) stays up for LENGTH_LONG; a success stays up for
            // LENGTH_SHORT.
            duration = if (!isSuccess) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            view = viewBinding?.root
        }
        currentToast?.show()
    }
}
