/*
 * Draws a faint full-circle track and, over it, a coloured arc whose sweep follows the progress
 * given to setProgress, which clamps the value and redraws.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from the top as the progress (0–100) grows. */
class CircleStepProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var progress = 0f
    private val stroke = 4 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#33FFFFFF")
    }
    /**
     * Copies the track's style, stroke width and anti-aliasing, then changes only the colour.
     */
    private val bar = Paint(track).apply { color = Color.parseColor("#FFD23F") }
    private val oval = RectF()

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke, since a stroke is centred on the path and would be clipped at
        // the edges.
        oval.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(oval, 0f, 360f, false, track)
        // 3.6 degrees per percent: 25 sweeps 90 degrees, and 100 sweeps the full circle.
        canvas.drawArc(oval, -90f, progress * 3.6f, false, bar)
    }
}
