/*
 * Scrolls the list 2 px every 16 ms, about 125 px a second, from a self-reposting Runnable. The
 * running flag gates the Runnable, and stop or detaching from the window ends it; only start sets
 * it going.
 */
package com.brivalio.v.show.scroll_recycler

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A list that scrolls itself slowly and endlessly, as a moving page background; touches pass through. */
class AutoPollRecyclerView(context: Context) : RecyclerView(context) {
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            // After stop, a step that is already posted ends here instead of posting another.
            if (!running) return
            scrollBy(0, STEP_PX)
            postDelayed(this, STEP_DELAY_MS)
        }
    }

    fun start() {
        // Stopping first means repeated calls never leave two steps posting at once.
        if (running) stop()
        running = true
        postDelayed(step, STEP_DELAY_MS)
    }

    fun stop() {
        running = false
        removeCallbacks(step)
    }

    /**
     * Returning false means the list never consumes a touch, so the user cannot drag it.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean = false

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP_PX = 2
        const val STEP_DELAY_MS = 16L
    }
}
