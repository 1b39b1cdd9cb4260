/*
 * Shows a badge whose text the watched setter rebuilds: just the title at zero, and the title plus
 * the count on a second line above zero.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.brivalio.v.show.R

/** The floating "rewards for watching" badge: it counts watched episodes towards a reward until reset. */
class ZjyjlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var watched = 0
        set(value) {
            field = value
            text = if (value > 0) "追剧有奖\n已看$value 集" else "追剧有奖"
        }

    init {
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.shape_btn_orange)
        val pad = (resources.displayMetrics.density * 8).toInt()
        setPadding(pad, pad, pad, pad)
        // A property initializer skips the custom setter, so this assignment is what first sets
        // the text.
        watched = 0
    }

    fun reset() {
        watched = 0
    }
}
