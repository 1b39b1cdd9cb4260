/*
 * Inflates a layout with two icon-and-label pairs and prepares a spinning animation. The animation
 * is only built here; applying it to a view is left to callers through the public rotateAnimation
 * field.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.brivalio.v.show.R

class DoubleRedPaperView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var rotateAnimation: RotateAnimation? = null
    var scaleAnimation: ScaleAnimation? = null
    var ivRedPaper: ImageView
    var tvRedPaper: TextView
    var ivYuanbao: ImageView
    var tvYuanbao: TextView
    var contentView: View

    init {
        contentView = LayoutInflater.from(
            context
        ).inflate(R.layout.view_double_hongbao_jiaoli, this, false)
        ivRedPaper = contentView.findViewById(R.id.addImageIv)
        tvRedPaper = contentView.findViewById(R.id.addGoldTv)
        ivYuanbao = contentView.findViewById(R.id.addYbImageIv)
        tvYuanbao = contentView.findViewById(R.id.addYbTv)

        addView(contentView)
        initRotateAnimation()
    }

    private fun initRotateAnimation() {
        // Turns from 0 to 359 degrees around the view's centre (0.5 of its own width and height).
        // Each turn takes 1000 ms at constant speed, and it repeats without end until cancelled.
        rotateAnimation = RotateAnimation(0f, 359f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation?.duration = 1000
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.repeatCount = Animation.INFINITE
    }

}
