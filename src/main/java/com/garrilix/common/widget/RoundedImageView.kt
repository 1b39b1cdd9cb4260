/*
 * Clips the image view's drawing to a rounded rectangle the size of the view, rebuilt on every
 * draw so it follows size changes.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view clipped to rounded corners. */
class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /**
     * Defaults to 6 dp in pixels; setting it redraws at once.
     */
    var cornerRadius = resources.displayMetrics.density * 6
        set(value) {
            field = value
            invalidate()
        }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        // Saving and restoring around the clip keeps it from reaching anything drawn on this
        // canvas afterwards.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
