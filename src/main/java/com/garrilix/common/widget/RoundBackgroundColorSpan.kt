/*
 * Renders the spanned characters as a badge: a fixed-width rounded rectangle with the text drawn
 * over it. getSize reserves room for the badge and its gaps, and draw paints into that room with
 * the layout's shared Paint.
 */
package com.garrilix.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import androidx.annotation.ColorInt

import unnamed.dp

class RoundBackgroundColorSpan(
    @ColorInt private val bgColor: Int = Color.parseColor("#FC603F"),
    private val bgRadius: Float = 2.dp.toFloat(),
    @ColorInt private val textColor: Int = Color.WHITE,
    private val width: Float = 12.dp.toFloat(),
    private val gap: Float = 2.dp.toFloat()
) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Ignores the text and font metrics. With the defaults, 12dp + 2 × 2dp = 16dp, cut down to
        // an int.
        return (width + gap * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val originColor = paint.color
        paint.color = bgColor
        // Inset by gap on the left and right, and by 1dp from the line's top and bottom, so the
        // fill sits inside the reserved width.
        val rect = RectF(
            x + gap,
            (top + 1.dp).toFloat(),
            x + width + gap,
            (bottom - 1.dp).toFloat()
        )
        canvas.drawRoundRect(rect, bgRadius, bgRadius, paint)
        paint.color = textColor
        // The text starts at 38% of the badge width from x (4.56dp with the 12dp default), not at
        // the rectangle's left edge.
        canvas.drawText(text.toString(), start, end, x + width * 0.38F, y.toFloat(), paint)
        // The Paint belongs to the layout, so its color is put back for the text that follows.
        paint.color = originColor
    }
}
