/*
 * Flows extra child views after a text. onMeasure measures the inner TextView, starts at the right
 * end of its last line and places the other children left to right. A child that would pass the
 * width moves to the left edge, below all content so far. Each child's x/y is kept in positions,
 * and onLayout only reads them back, so it relies on the measure pass just before it.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.max

/** A text followed by the child views of this layout, placed at the end of the text's last line, or below it when they don't fit. */
class AppendViewAfterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val textView = TextView(context).apply {
        textSize = 14f
        setTextColor(Color.parseColor("#FF333333"))
    }
    /**
     * Holds x at i * 2 and y at i * 2 + 1 per child index; slot 0 belongs to the text and stays
     * unused.
     */
    private var positions = IntArray(0)

    init {
        // Added first so the text is child 0; both passes start their loops at 1.
        addView(textView)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(textView, widthMeasureSpec, heightMeasureSpec)
        // With no width bound nothing ever wraps.
        val limit = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec)
        val textLayout = textView.layout
        val lastLine = (textLayout?.lineCount ?: 1) - 1
        var x = textLayout?.getLineRight(lastLine)?.toInt() ?: 0
        var y = textLayout?.getLineTop(lastLine) ?: 0
        var width = textView.measuredWidth
        var height = textView.measuredHeight
        positions = IntArray(childCount * 2)
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // Example: the last line ends at 200, the limit is 300 and children are 60 wide: one
            // goes at x 200; the next would end at 320, so it wraps to x 0.
            if (x + child.measuredWidth > limit) {
                x = 0
                y = height
            }
            positions[i * 2] = x
            positions[i * 2 + 1] = y
            x += child.measuredWidth
            width = max(width, x)
            height = max(height, y + child.measuredHeight)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val x = positions[i * 2]
            val y = positions[i * 2 + 1]
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
