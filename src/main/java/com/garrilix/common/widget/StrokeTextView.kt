/*
 * Draws the laid-out text once with a stroke paint in strokeColor and strokeWidth, then lets the
 * normal text view draw its filled text on top; before a layout exists only the normal drawing
 * happens.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that draws an outline of its text under the fill. */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var strokeColor = Color.WHITE
    var strokeWidth = resources.displayMetrics.density * 2

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout != null) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            canvas.save()
            // Moves to where the text view places its text, past the left compound padding and the
            // top padding, so the outline lines up with the fill.
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            // Back to fill before the normal pass, which draws with the same paint.
            paint.style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
