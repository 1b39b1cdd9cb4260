/*
 * Shows a circular countdown that fills a progress ring, plus a coin reward effect made of a
 * Lottie animation and a rising "+100" text. startCountdown builds a new timer. Each tick turns
 * the remaining time into a 0–100 percentage. When the timer finishes, it sets state 2, shows or
 * hides the claim label by type, and informs the listener. If the view's context is a
 * LifecycleOwner, attaching registers an observer that pauses and resumes the timer with the host.
 * Detaching cancels the timer and both animations and removes that observer.
 */
package com.brivalio.v.show.ui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.brivalio.v.show.R
import com.brivalio.v.utils.CountdownTimerHelper

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.ShortPlayConfigHolder

class CircleRedEnvelopeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var contentView: View
    lateinit var progressView: CircleStepProgressView// 进度控件
    var countDownTimer: CountdownTimerHelper? = null
    var animationSet: AnimationSet? = null
    /**
     * 0 before a countdown starts or after stopCountdown, 1 while counting, and 2 once the
     * countdown has finished.
     */
    var state = 0
    var onCircleRedEnvelopeListener: OnCircleRedEnvelopeListener? = null
    val TAG = "CircleRedEnvelopeView"
    /**
     * Default length in milliseconds. It is replaced whenever the config supplies a positive
     * second count, and the replaced value then stays as the fallback for later runs.
     */
    var countDownDuration = 20000L
    /**
     * Length of the gold text animation in milliseconds. init overwrites it with the Lottie
     * composition's duration when the asset loads.
     */
    var lottieDuration = 400f
    /**
     * When the countdown finishes, 2 shows the claim label; any other value makes it invisible
     * while keeping its layout space.
     */
    var type = 1
    var lottie: LottieAnimationView
    var tvGold: TextView
    var tvGetRedEnvelope: TextView
    private lateinit var lifecycleObserver: DefaultLifecycleObserver

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.v_circle_red_envelope, this, false)
        progressView = contentView.findViewById(R.id.pv_progress)
        lottie = contentView.findViewById(R.id.lottieview)
        tvGold = contentView.findViewById(R.id.tv_gold)
        tvGetRedEnvelope = contentView.findViewById(R.id.tv_get_red_envelope)
        val goldAnimationAsset = "金币奖励导出/data.json"
        // 以金币动画的时长作为文字动画的时长
        LottieCompositionFactory.fromAssetSync(context, goldAnimationAsset).value?.let {
            lottieDuration = it.duration
        }
        Log.d(TAG, "lottie动画时长：$lottieDuration")
        addView(contentView)
        // Only held here; it takes effect once bindLifecycle adds it to an owner.
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                Log.d(TAG, "onResume() called with: owner = $owner")
                resumeCountdown()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                Log.d(TAG, "onPause() called with: owner = $owner")
                pauseCountdown()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                Log.d(TAG, "onDestroy() called with: owner = $owner")
            }
        }

    }


    // 取消金币文字动画
    private fun cancelAnimation() {
        animationSet?.cancel()
    }

    fun resumeCountdown() {
        countDownTimer?.resume()
    }

    fun stopCountdown() {
        state = 0
        countDownTimer?.cancel()
    }

    fun pauseCountdown() {
        countDownTimer?.pause()
    }

    fun stopAnimations() {
        lottie.cancelAnimation()
        cancelAnimation()
    }

    /**
     * The listener removes itself on end or cancel, so each call leaves no listener behind. On a
     * normal end, progress resets to 0 so the last frame does not stay on screen.
     */
    fun playGoldAnimation() {
        playGoldTextAnimation("+100")
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                lottie.setProgress(0f)
                lottie.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {
                lottie.removeAnimatorListener(this)
            }

        })
        lottie.playAnimation()
    }

    private fun playGoldTextAnimation(gold: String) {
        tvGold.text = gold
        animationSet = AnimationSet(true)
        // Moves the text up by its own height while shrinking it to 60% and fading it out. The
        // shrink pivots on its top-left corner because no pivot is given. All three run over
        // lottieDuration, so the text matches the coin animation.
        val translateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1f
            )
       val scaleAnimation = ScaleAnimation(1.0f,0.6f,1.0f,0.6f)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        animationSet?.addAnimation(translateAnimation)
        animationSet?.addAnimation(scaleAnimation)
        animationSet?.addAnimation(alphaAnimation)
        animationSet?.setDuration(lottieDuration.toLong())
        animationSet?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                tvGold.visible()
            }

            // Set to gone after the fade so the text takes no space until the next play.
            override fun onAnimationEnd(animation: Animation?) {
                tvGold.gone()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        tvGold.startAnimation(animationSet)
    }

    interface OnCircleRedEnvelopeListener {
        // 倒计时结束
        fun onCountdownFinished(view: CircleRedEnvelopeView) {}
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d(TAG, "onAttachedToWindow() called")
        // Binding happens only when the context itself implements LifecycleOwner; otherwise the
        // timer is not paused and resumed with the host.
        if (context is LifecycleOwner) {
            bindLifecycle(context as LifecycleOwner)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(TAG, "onDetachedFromWindow() called")
        // Cancels the timer and both animations so nothing keeps updating the view once it is
        // detached.
        stopCountdown()
        stopAnimations()
        if (context is LifecycleOwner) {
            unbindLifecycle(context as LifecycleOwner)
        }
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun unbindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    fun startCountdown() {
        // Cancels any earlier timer so it does not keep driving the same progress ring.
        countDownTimer?.cancel()
        tvGetRedEnvelope.gone()
        // A config value of 0 or less keeps the current countDownDuration. For example, 15 gives
        // 15 × 1000 = 15000 ms.
        countDownDuration = if (ShortPlayConfigHolder.short_play_config.circle_second_num <= 0) {
            countDownDuration
        } else {
            ShortPlayConfigHolder.short_play_config.circle_second_num * 1000L
        }

        Log.d(TAG, "startCountdown() called 转圈红包倒数时长：${countDownDuration}")

        countDownTimer = object : CountdownTimerHelper(countDownDuration, 200) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time as a percentage. With 20000 ms total and 15000 ms left, (1 − 0.75)
                // × 100 = 25.
                val progress = ((1 - millisUntilFinished * 1.0f / countDownDuration) * 100)
                progressView.setProgress(progress)
            }

            override fun onFinish() {
                state = 2
                // Forces a full ring whatever value the last tick produced.
                progressView.setProgress(100f)
                if (type == 2) {
                    tvGetRedEnvelope.visible()
                } else {
                    tvGetRedEnvelope.invisible()
                }
                onCircleRedEnvelopeListener?.onCountdownFinished(this@CircleRedEnvelopeView)

            }
        }
        countDownTimer?.start()
        state = 1
    }
}
