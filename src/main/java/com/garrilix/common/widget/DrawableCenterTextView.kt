/*
 * Shifts the whole drawing of a text view so its start drawable, drawable padding and text sit
 * centred as one block in the space inside the padding; without a start drawable it draws
 * normally.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose start drawable and text are centred together as one block. */
class DrawableCenterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        if (drawable != null) {
            val content = paint.measureText(text.toString()) + drawable.intrinsicWidth + compoundDrawablePadding
            canvas.save()
            // Moves everything right by half the spare width: 300 px inside the padding, 100 px of
            // text, a 24 px drawable and 8 px padding give content 132 and a shift of 84. The text
            // is measured as a single line.
            canvas.translate((width - paddingLeft - paddingRight - content) / 2f, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
