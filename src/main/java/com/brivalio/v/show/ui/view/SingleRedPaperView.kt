/*
 * Inflates a layout holding two images and a text view, adds it to this container, and starts two
 * endless animations at construction. The background image spins about its centre once per second.
 * The foreground image stretches vertically and back. startAnimations must run after the
 * findViewById lookups, since it uses ivRedPaperBg and ivRedPaper.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivalio.v.show.R

class SingleRedPaperView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var rotateAnimation: RotateAnimation? = null
    var scaleAnimation: ScaleAnimation? = null
    var contentView: View
    var ivRedPaperBg: ImageView
    var ivRedPaper: ImageView
    var tvYuan: TextView

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing false makes inflate return the layout's own root view, which addView attaches
        // below.
        contentView = layoutInflater.inflate(R.layout.view_single_hongbao_jiaoli, this, false)
        ivRedPaper = contentView.findViewById(R.id.ivRedPaper)
        ivRedPaperBg = contentView.findViewById(R.id.iv_red_paper_bg)
        tvYuan = contentView.findViewById(R.id.tvYuan)
        addView(contentView)

        // Both animations start as soon as the view is constructed and repeat without end, since
        // repeatCount is INFINITE.
        startAnimations()
    }



    private fun startAnimations() {
        //设置旋转时的动画
        rotateAnimation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation?.run {

            // With LinearInterpolator, one turn per 1000 ms runs at constant speed with no easing
            // at each repeat.
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }

        //设置缩放的图片动画
        scaleAnimation = ScaleAnimation(1f, 1f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            // X stays at 1 and Y goes from 1 to 1.2 about the centre. With REVERSE, one 500 ms
            // half grows and the next shrinks, so a full pulse takes 1 s.
            duration = 500
            repeatCount = Animation.INFINITE
            // AnticipateInterpolator dips slightly below the start value before moving toward the
            // end value.
            interpolator = AnticipateInterpolator()
            repeatMode = Animation.REVERSE
        }

        // 应用旋转动画
        ivRedPaperBg.startAnimation(rotateAnimation)
        // 应用缩放动画
        ivRedPaper.startAnimation(scaleAnimation)
    }

}
