/*
 * Starts an endless pulse on a view. It shrinks to 92% about its centre over 500 ms and then grows
 * back over the next 500 ms, so one full beat takes a second.
 */
package com.brivalio.v.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/** Draws attention to a call-to-action button with an endless gentle pulse. */
object ButtonAnimUtil {
    fun startAnim(view: View) {
        val animation = ScaleAnimation(
            1.0f, 0.92f, 1.0f, 0.92f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        view.startAnimation(animation)
    }
}
