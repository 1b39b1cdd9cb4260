/*
 * Gives a view press feedback by scaling it from a touch listener.
 */
package com.brivalio.v.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ViewAnimUtil {
    /** Shrinks the view a little while it is pressed; the click itself still goes through. */
    @SuppressLint("ClickableViewAccessibility")
    fun applyPressEffect(view: View) {
        view.setOnTouchListener { v, event ->
            val scale = if (event.action == MotionEvent.ACTION_DOWN) 0.92f else 1f
            // Move events are skipped, and any other action scales the view back to full size.
            if (event.action != MotionEvent.ACTION_MOVE) v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            false
        }
    }
}
