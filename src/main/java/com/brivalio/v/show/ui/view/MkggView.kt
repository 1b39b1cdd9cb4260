/*
 * A floating button that either invites the user to remove ads or shows the countdown of an
 * ad-free period. The constructor reads a styled attribute and the app config, then builds a
 * countdown listener that is registered with VideoShowUtil only while the view is attached. Ticks
 * drive the progress bar and label, a duration change shows a reward toast, and finishing restores
 * the invite text and a hand hint. Tapping the image opens the spike offer dialog or the
 * ad-privilege dialog, unless VIP time is active.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.widget.bar.StripeProgressBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.dialog.MkggDialog
import com.brivalio.v.show.ui.util.ToastMkggHelper
import com.brivalio.v.utils.CountDownTask
import com.brivalio.v.utils.ButtonAnimUtil
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ScreenUtil
import unnamed.ShortPlayConfigHolder
import com.lxj.xpopup.interfaces.SimpleCallback
import unnamed.TimeFormatter

class MkggView : FrameLayout , View.OnClickListener {
    val TAG: String = "MkggView"

    var contentView: View

    var  ivImg: ImageView

    var progressView: StripeProgressBar

    var tvText: TextView

    var lottieShouzhi: LottieAnimationView

    var dramaId :String = ""
    var dramaName :String = ""
    /**
     * 是否展示打开时候的缩放动画
     */
    private var showScaleAnimation = true

    /**
     * Replaced in the constructor by setupDialogInfo with 60 times the configured minutes, e.g. 5
     * minutes gives 300.
     */
    var dialogDuration = 300L
    private var countDownTask :CountDownTask

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // The typed array is recycled once setup has finished.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MkggView)
        showScaleAnimation = ta.getBoolean(R.styleable.MkggView_isShowScaleAnimation, true)

        contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_mkgg, this, false)

        ivImg = contentView.findViewById(R.id.iv_img);
        progressView = contentView.findViewById(R.id.pb_progress);
        tvText = contentView.findViewById(R.id.tv_text);
        lottieShouzhi = contentView.findViewById(R.id.lottie_shouzhi)

        ivImg.setOnClickListener(this);
        addView(contentView)

        // The preset value stays hidden, because showFreeAdText hides the bar straight away.
        progressView.setProgress(30)
        showFreeAdText()
        // Prices, free minutes and the discount ratio come from the global config when the view is
        // built; setPriceInfo can replace the prices later.
        val minPrice = ShortPlayConfigHolder.mAppConfigBean.short_play_config.vip_min_price
        val spikePrice = ShortPlayConfigHolder.mAppConfigBean.short_play_config.miao_sha_price
        val freeMinutes = ShortPlayConfigHolder.mAppConfigBean.short_play_config.advertising_free_display_time.toLong()
        val discountRatio = ShortPlayConfigHolder.mAppConfigBean.short_play_config.member_discount_ratio
        setupDialogInfo(minPrice,spikePrice,freeMinutes,discountRatio)
        ta.recycle()

        // Receives countdown events from VideoShowUtil between onAttachedToWindow and
        // onDetachedFromWindow.
        countDownTask = object : CountDownTask {
            override fun onTick(remainingMs: Long, totalMs: Long) {
                Log.d(TAG, "onTick() called with: millisUntilFinished = $remainingMs, countDownDuration = $totalMs")
                showProgressBar()
                // Progress counts up as time runs out, e.g. 45000 of 60000 ms remaining gives
                // 0.25, so the bar shows 25.
                val completedRatio = 1.0f - remainingMs * 1.0f / totalMs
                progressView.setProgress((completedRatio * 100).toInt())
                // Integer division truncates, so 45999 ms is shown as 45 seconds.
                val remainingSeconds = (remainingMs / 1000).toInt()
                tvText.text = TimeFormatter.format(remainingSeconds) + "后\n恢复广告"
            }

            override fun onFinish() {
                super.onFinish()
                Log.d(TAG, "onFinish() called")
                progressView.setProgress(100)
                // running lives in the companion object, so clearing it here affects every
                // instance.
                running = false
                showFreeAdText()
                scheduleLottieHint()
            }

            override fun onDurationChanged(totalMs: Long) {
                hideLottieHint()
                // Only the first duration change of a countdown shows the reward toast; later
                // changes while running only hide the hint.
                if (!running) {
                    running = true
                    postDelayed({
                        showRewardToast(totalMs)
                    }, 300)
                }
            }
        }
    }

    fun getDuration(): Long {
        Log.d(TAG, "getDuration() called "+"dialogDuration="+dialogDuration)
        return dialogDuration
    }

    fun setShowScaleAnimation(showScaleAnimation: Boolean) {
        this.showScaleAnimation = showScaleAnimation
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        VideoShowUtil.addListener(countDownTask)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VideoShowUtil.removeListener(countDownTask)
    }

    /**
     * The scale animation starts before the visibility change is passed on, and any animation is
     * cleared when the view is hidden.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            if (showScaleAnimation) {
                ButtonAnimUtil.startAnim(this)
            }
        } else {
            clearAnimation()
        }
        super.setVisibility(visibility)
    }

    var dialogTitle: CharSequence? = null
    var dialogVipPrice: String? = null
    var miaoshaPrice: String? = null
    var memberDiscountRatio: String? = null
    var mkggDialog: BasePopupView? = null
    var memberMiaoshaDialog: BasePopupView? = null

    /**
     * The title highlights the minute count, e.g. 5 gives a colored "5" followed by the privilege
     * text.
     */
    fun setupDialogInfo(dialogVipPrice: String, miaoshaPrice: String, minutes: Long, memberDiscountRatio: String) {
        dialogDuration = 60 * minutes

        dialogTitle = SpanUtils()
            .append(minutes.toString())
            .setForegroundColor(Color.parseColor("#FFFC5431"))
            .append("分钟广告特权")
            .create()

        this.miaoshaPrice = miaoshaPrice
        this.dialogVipPrice = dialogVipPrice
        this.memberDiscountRatio = memberDiscountRatio
    }

    /**
     * Closes only the most recent dialog, because each showMkggDialog call replaces the stored
     * reference.
     */
    fun dismissMkggDialog() {
        mkggDialog?.dismiss()
    }

    /**
     * The spike price and ratio may be null here; showMemberSpikeDialog passes an empty string in
     * that case.
     */
    fun setPriceInfo(dialogVipPrice: String, miaoshaPrice: String?, discountRatio: String?) {
        this.dialogVipPrice = dialogVipPrice
        this.miaoshaPrice = miaoshaPrice
        this.memberDiscountRatio = discountRatio
    }

    fun dismissMemberMiaoshaDialog() {
        memberMiaoshaDialog?.dismiss()
    }

    /**
     * Clears any pending hide first, so each call shows the hint for a fresh 5 seconds.
     */
    fun scheduleLottieHint() {
        removeCallbacks(hideLottieRunnable)
        lottieShouzhi.visible()
        postDelayed(hideLottieRunnable, 5000)
    }

    /**
     * Cancels the pending delayed hide so that it cannot run after the hint has been hidden.
     */
    fun hideLottieHint() {
        removeCallbacks(hideLottieRunnable)
        lottieShouzhi.gone()
    }

    fun setDramaInfo(dramaId: String, dramaName: String) {
        this.dramaId = dramaId
        this.dramaName = dramaName
    }

    /**
     * The popup is limited to 90% of the screen width, and onDismissCallback runs however the
     * popup closes.
     */
    fun showMkggDialog(isLongAd: Boolean = false, onDismissCallback: (() -> Unit)?=null, clickCloseCallback: (() -> Unit)?=null) {
        val builder = XPopup.Builder(context)
        builder.maxWidth((ScreenUtil.getScreenWidth(context)*0.9f).toInt());
        builder.setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                onDismissCallback?.invoke()
            }
        })
        val mkggDialog = MkggDialog(context, dramaId,dramaName,isLongAd) { event: Int ->
            when (event) {
                // Event 0 only forwards to clickCloseCallback.
                0 -> {
                    clickCloseCallback?.invoke()
                }
                1 -> {
                    // 关闭弹窗后显示倒计时进度
                    this.dismiss()
                    showProgressBar()
                }
            }
        }
        builder.asCustom(mkggDialog).show()
        this.mkggDialog = mkggDialog
    }

    private fun showMemberSpikeDialog() {
        val builder = XPopup.Builder(context)
        // Back press and outside touch cannot close this dialog, so the user must pick one of its
        // actions.
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);
        builder.maxWidth((ScreenUtil.getScreenWidth(context)*0.9f).toInt());
        val memberSpikeDialog = MemberSpikeDialog(context, memberDiscountRatio ?: "", miaoshaPrice ?: "") { event: Int ->
            when (event) {
                // Events 0 and 1 both fall back to the regular ad-privilege dialog.
                0 -> {
                    showMkggDialog()
                }
                1 -> {
                    showMkggDialog()
                }
                2 -> {
                    this.dismiss()
                    // 打开支付页
                    launchPayPage()
                }
            }
        }
        builder.asCustom(memberSpikeDialog).show()
        this.memberMiaoshaDialog = memberSpikeDialog
    }

    /**
     * 跳转到支付页
     */
    private fun launchPayPage() {
        // The action type comes from VideoShowUtil, and the TYPE3 scene id is sent together with
        // the current drama id and name.
        ProtocolNavigator.openPayScene(context,
            VideoShowUtil.getMemberDialogActionType(), PaySceneId.TYPE3.sceneId, dramaId,dramaName)
    }

    /**
     * The hand hint is hidden first, so the hint and the progress bar never show together through
     * this path.
     */
    fun showProgressBar() {
        hideLottieHint()
        progressView.visible()
    }

    /**
     * Also replays the scale animation, which acts as a cue when the countdown ends.
     */
    private fun showFreeAdText() {
        progressView.gone()
        tvText.text = "免看广告\n清爽体验"
        if (showScaleAnimation) {
            ButtonAnimUtil.startAnim(this)
        }
    }

    /**
     * One shared instance, so removeCallbacks in scheduleLottieHint and hideLottieHint can cancel
     * the pending post.
     */
    private val hideLottieRunnable = Runnable { lottieShouzhi.gone() }

    companion object {
        /**
         * 正在倒计时
         */
        var running :Boolean= false
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_img) {
            // During VIP time the tap does nothing.
            var isInVipTime = VideoShowUtil.inVipTime
            if (isInVipTime) {
                return;
            }

            var isMkggShowMiaosha = VideoShowUtil.isMkggShowMiaosha
            if (isMkggShowMiaosha) {
                showMemberSpikeDialog()
            }else{
                showMkggDialog()
            }
        }
    }

    private fun showRewardToast(countDownDuration: Long) {
        // Only whole minutes are shown with a fixed ":00", e.g. 300000 ms gives "5:00" and 90000
        // ms gives "1:00".
        val span = SpanUtils()
            .append("恭喜获得奖励")
            .append("\n")
            .append((countDownDuration/60/1000).toString() +":00")
            .setForegroundColor(Color.parseColor("#FFFED330"))
            .append("后恢复广告")
            .create()
        ToastMkggHelper.showToast(span,false)
    }
}
