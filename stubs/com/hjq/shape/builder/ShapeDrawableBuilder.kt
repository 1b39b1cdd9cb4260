// Stand-in for hjq ShapeView's ShapeDrawableBuilder: builds a view's background shape (fill or gradient, corners, stroke) from its attributes.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.brivalio.v.show.R

class ShapeDrawableBuilder(private val view: View, attrs: AttributeSet?) {
    private var solidColor = 0
    private var gradientColors: IntArray? = null
    private val type: Int
    private val radii: FloatArray
    private val orientation: GradientDrawable.Orientation
    private val strokeColor: Int
    private val strokeSize: Int

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        val given = a.indexCount > 0
        type = a.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE)
        val radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
        fun corner(index: Int) = a.getDimension(index, radius).let { floatArrayOf(it, it) }
        radii = corner(R.styleable.ShapeView_shape_radiusInTopLeft) + corner(R.styleable.ShapeView_shape_radiusInTopRight) +
            corner(R.styleable.ShapeView_shape_radiusInBottomRight) + corner(R.styleable.ShapeView_shape_radiusInBottomLeft)
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0)
        val start = R.styleable.ShapeView_shape_solidGradientStartColor
        val end = R.styleable.ShapeView_shape_solidGradientEndColor
        if (a.hasValue(start) && a.hasValue(end)) {
            val center = R.styleable.ShapeView_shape_solidGradientCenterColor
            gradientColors = if (a.hasValue(center)) intArrayOf(a.getColor(start, 0), a.getColor(center, 0), a.getColor(end, 0))
            else intArrayOf(a.getColor(start, 0), a.getColor(end, 0))
        }
        orientation = when (a.getInt(R.styleable.ShapeView_shape_solidGradientOrientation, 0)) {
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0)
        strokeSize = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeSize, 0)
        a.recycle()
        if (given) intoBackground()
    }

    fun setSolidColor(color: Int): ShapeDrawableBuilder {
        solidColor = color
        gradientColors = null
        return this
    }

    fun setSolidGradientColors(startColor: Int, endColor: Int): ShapeDrawableBuilder {
        gradientColors = intArrayOf(startColor, endColor)
        return this
    }

    /**
     * This builds a single GradientDrawable with no state colours and no shadow, though the
     * ShapeView library also supports pressed or disabled colours and shadows.
     */
    fun intoBackground() {
        view.background = GradientDrawable().also {
            it.shape = type
            it.cornerRadii = radii
            val colors = gradientColors
            if (colors != null) {
                it.orientation = orientation
                it.colors = colors
            } else {
                it.setColor(solidColor)
            }
            if (strokeSize > 0) it.setStroke(strokeSize, strokeColor)
        }
    }
}
