/*
 * Keeps two flags, the play state and whether the page is active, and rewrites the label through
 * show after each change.
 */
package com.brivalio.v.show.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/** A small play-state badge of the detail page: state 1 is playing, 0 paused; it follows the page's lifecycle. */
class DramaPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var state = 0
    private var active = true

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#99000000"))
        show()
    }

    fun setState(state: Int) {
        this.state = state
        show()
    }

    fun pause() {
        active = false
        show()
    }

    fun resume(activity: Activity) {
        // A finishing activity stays inactive, so the label keeps saying paused.
        active = !activity.isFinishing
        show()
    }

    fun release() {
        active = false
        state = 0
        show()
    }

    private fun show() {
        // Shows playing only when both flags hold; init calls show, so the label starts as paused.
        text = if (active && state == 1) "播放中" else "已暂停"
    }
}
