/*
 * Animates a number with a ValueAnimator, snapping each frame down to a multiple of step, and
 * keeps the two-decimal text in shown. onMeasure sizes the view from shown, one cell per
 * character. onDraw paints each cell itself in place of the TextView's normal text: a configured
 * foreground image, a coloured point, or a glyph over the shared cell background.
 */
package com.brivalio.v.show.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.floor

/** An amount that counts up in steps, each character drawn in its own cell. */
class NumberFlipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Cell widths in pixels: unitWidth for every character but the point, and dotWidth for the
     * point.
     */
    private var unitWidth = (resources.displayMetrics.density * 40).toInt()
    private var dotWidth = resources.displayMetrics.density * 10
    private var charBackground: Drawable? = null
    /**
     * Transparent by default, so the point stays invisible until setDotColor is called.
     */
    private var dotColor = Color.TRANSPARENT
    /**
     * Keyed by single-character strings, since onDraw looks up c.toString(); each value holds a
     * drawable, a width and a height in pixels.
     */
    private val foregrounds = HashMap<String, Triple<Drawable?, Int, Int>>()
    private var endListener: (() -> Unit)? = null
    private var shown = "0.00"
    private var animator: ValueAnimator? = null

    fun setUnitWidth(unitWidth: Int, dotWidth: Float) {
        this.unitWidth = unitWidth
        this.dotWidth = dotWidth
        requestLayout()
    }

    fun setCharDefaultBackground(resId: Int) {
        charBackground = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    fun setDotColor(color: Int) {
        dotColor = color
        invalidate()
    }

    fun setCharForeground(char: String, resId: Int, width: Int, height: Int) {
        foregrounds[char] = Triple(ContextCompat.getDrawable(context, resId), width, height)
        invalidate()
    }

    fun setEndAnimationListener(listener: () -> Unit) {
        endListener = listener
    }

    fun setText(from: Float, to: Float, duration: Int, step: Float) {
        // Cancelling an earlier run still calls its onAnimationEnd, which shows that run's target
        // and fires endListener before the new run starts.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                val value = it.animatedValue as Float
                // Example: with step 0.5 and a value of 3.7, floor(7.4) = 7, so 3.50 is shown.
                show(if (step > 0) floor(value / step) * step else value)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Frames may snap below the target, so the end writes the exact value: going
                    // to 3.7 with step 0.5 ends on 3.70.
                    show(to)
                    endListener?.invoke()
                }
            })
            start()
        }
    }

    private fun show(value: Float) {
        // Locale.US keeps the separator a point, which measure and draw test for.
        shown = String.format(Locale.US, "%.2f", value)
        text = shown
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: "12.50" is four 40 dp cells plus one 10 dp cell, 170 dp in all; the height
        // stays what TextView measured for the same text.
        val width = shown.sumOf { if (it == '.') dotWidth.toDouble() else unitWidth.toDouble() }.toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        var x = 0f
        // Centres the glyphs vertically: ascent is negative, so the midpoint between ascent and
        // descent lands at half the height.
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f
        paint.color = currentTextColor
        paint.textAlign = android.graphics.Paint.Align.CENTER
        for (c in shown) {
            val cell = if (c == '.') dotWidth else unitWidth.toFloat()
            val foreground = foregrounds[c.toString()]
            // A foreground wins over both the point and the background, and is centred in its cell
            // at its own size.
            if (foreground?.first != null) {
                val left = (x + (cell - foreground.second) / 2).toInt()
                val top = (height - foreground.third) / 2
                foreground.first!!.setBounds(left, top, left + foreground.second, top + foreground.third)
                foreground.first!!.draw(canvas)
            } else if (c == '.') {
                paint.color = dotColor
                canvas.drawText(".", x + cell / 2, baseline, paint)
                paint.color = currentTextColor
            } else {
                charBackground?.setBounds(x.toInt() + 2, 0, (x + cell).toInt() - 2, height)
                charBackground?.draw(canvas)
                canvas.drawText(c.toString(), x + cell / 2, baseline, paint)
            }
            x += cell
        }
    }
}
