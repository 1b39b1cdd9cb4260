/*
 * A fixed, centred white label on the orange button shape; it holds no state and needs no calls
 * after creation.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.brivalio.v.show.R

/** The "answer and withdraw" entry badge of the quiz page. */
class DttxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        textSize = 13f
        setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.shape_btn_orange)
        // Sets the same 8 dp on every side, converted to pixels by the screen density.
        val pad = (resources.displayMetrics.density * 8).toInt()
        setPadding(pad, pad, pad, pad)
        text = "答题提现"
    }
}
