// Stand-in for GradientTextView: text painted with a linear gradient between two colours at an angle.
package com.flyjingfish.gradienttextviewlib

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivalio.v.show.R
import kotlin.math.cos
import kotlin.math.sin

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val startColor: Int
    private val endColor: Int
    private val angle: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        startColor = a.getColor(R.styleable.GradientTextView_gradient_startColor, currentTextColor)
        endColor = a.getColor(R.styleable.GradientTextView_gradient_endColor, startColor)
        angle = a.getFloat(R.styleable.GradientTextView_gradient_angle, 0f)
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val rad = Math.toRadians(angle.toDouble())
        val dx = (cos(rad) * w / 2).toFloat()
        val dy = (sin(rad) * h / 2).toFloat()
        paint.shader = LinearGradient(w / 2f - dx, h / 2f + dy, w / 2f + dx, h / 2f - dy, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
