/*
 * Shows a centered member-discount popup. It renders the discount ratio and the lowest price as
 * styled text, pulses the open button, and reports the user's choice through callback as a code.
 * Each show resets and then increments daily counters via VideoShowUtil.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.utils.VideoShowUtil
import unnamed.AppConfigHolder

/**
 * Both price texts default to AppConfigHolder values. Only onCreate reads them, so changing them
 * after creation leaves the shown text as it was.
 */
class MemberSpikeDialog(
    context: Context,
    var memberDiscountRatio: String = AppConfigHolder.appConfigBean.short_play_config.member_discount_ratio,
    var vipMinPrice: String = AppConfigHolder.appConfigBean?.short_play_config?.miao_sha_price ?: "",
    var callback: (MemberSpikeDialog.(Int) -> Unit)? = null,
): CenterPopupView(context), View.OnClickListener {

    private val ivDialogClose: ImageView by lazy { findViewById(R.id.iv_dialog_close) }
    private val tvNoAgainTip: TextView by lazy { findViewById(R.id.tv_no_again_tip) }
    private val btnOpen: Button by lazy { findViewById(R.id.btn_open) }
    private val tvContent: TextView by lazy { findViewById(R.id.tv_content) }
    private val layoutContent: ShapeConstraintLayout by lazy { findViewById(R.id.layout_content) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_spike
    }

    /**
     * Callback codes are 0 for close, 1 for do-not-show-again and 2 for open. Close and no-again
     * dismiss before invoking the callback, while open leaves the popup up for the callback to
     * handle.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dialog_close -> {
                dismiss()
                callback?.invoke(this, 0)
            }
            R.id.tv_no_again_tip -> {
                dismiss()
                VideoShowUtil.plusDailyRecord("_NUM_NO_SHOW_AGAGIN")

                callback?.invoke(this, 1)

            }
            R.id.btn_open -> {
                callback?.invoke(this, 2)
            }
        }
    }

    /**
     * Scales the view between 100% and 110% around its center. REVERSE with INFINITE makes one
     * grow-and-shrink cycle last 800 ms, and it repeats until the view's animation is cleared.
     */
    fun startPulseAnimation(view: View) {
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.1f, 1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.duration = 400
        view.startAnimation(scaleAnimation)
    }


    override fun onShow() {
        super.onShow()
        // 打开时重置计数
        VideoShowUtil.resetDailyCounts()
        VideoShowUtil.plusDailyRecord("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
    }

    override fun onCreate() {
        super.onCreate()

        ivDialogClose.setOnClickListener(this)
        tvNoAgainTip.setOnClickListener(this)
        btnOpen.setOnClickListener(this)

        // Builds three lines: 价格直降, then ratio% with 最低只需, then price with 元. For example, ratio
        // "50" and price "9.9" show 50 and 9.9 at 35sp and the % at 16sp, all in the highlight
        // color. The remaining words keep the view's default style.
        tvContent.text = SpanUtils()
            .append("价格直降")
            .appendLine()
            .append("${memberDiscountRatio}")
            .setFontSize(35, true)
            .setForegroundColor(Color.parseColor("#FFF04300"))
            .append("%")
            .setForegroundColor(Color.parseColor("#FFF04300"))
            .setFontSize(16, true)
            .append(",最低只需")
            .appendLine()
            .append("${vipMinPrice}")
            .setFontSize(35, true)
            .setForegroundColor(Color.parseColor("#FFF04300"))
            .append("元")
            .create()

        tvNoAgainTip.text =
            SpanUtils()
                .append("不再提示")
                .setUnderline()
                .create()

        // onCreate runs once per instance, so the pulse starts once here and nothing in this class
        // stops it.
        startPulseAnimation(btnOpen)

    }
}
