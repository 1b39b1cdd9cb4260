/*
 * Draws a pill-shaped track in a fixed colour, then covers the share progress/max from the left,
 * either with progressImage clipped to that width or, with no image, a filled pill in another
 * fixed colour. Setters only store the value and ask for a redraw; all geometry is worked out in
 * onDraw from the current size.
 */
package com.garrilix.common.widget.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/** A rounded progress bar: a coloured track and a progress image cut to the filled part. */
class StripeProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var max = 100
    private var progress = 0
    private var progressImage: Drawable? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE0E0E0") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF5A3C") }
    private val rect = RectF()

    fun setMax(max: Int) {
        // Zero or negative becomes 1, so the division in onDraw never divides by zero.
        this.max = if (max > 0) max else 1
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Clamped to the current max: -5 becomes 0, and 150 with max 100 becomes 100.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    fun setProgressImage(drawable: Drawable?) {
        progressImage = drawable
        invalidate()
    }

    fun setProgressBackground(color: Int) {
        trackPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height makes both ends fully round.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Integer math: width 300, progress 25 and max 100 give 75 px; any result under 1 px draws
        // no fill.
        val filled = width * progress / max
        if (filled <= 0) return
        val image = progressImage
        if (image != null) {
            canvas.save()
            canvas.clipRect(0, 0, filled, height)
            // The image is sized to the whole bar and only the clipped part shows, so it does not
            // stretch as progress grows.
            image.setBounds(0, 0, width, height)
            image.draw(canvas)
            canvas.restore()
        } else {
            rect.set(0f, 0f, filled.toFloat(), height.toFloat())
            // Without an image the filled part is its own pill, round at both ends.
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }
}
