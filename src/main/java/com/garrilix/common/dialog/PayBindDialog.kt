/*
 * Builds the popup's card in code when the popup is created and adds it to the popup's content
 * view. Sizes are dp values multiplied by the screen density. Confirming calls callback with
 * payType and then dismisses. Because every dismissal goes through onDismiss, dismissCallback runs
 * after both confirm and cancel, and after confirm it runs after callback.
 */
package com.garrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks the user to bind a payout account (payType 1 WeChat, 2 Alipay) before a withdrawal.
 * "去绑定" reports the pay type to [callback]; any close reports to [dismissCallback].
 */
class PayBindDialog(
    context: Context,
    private val payType: Int,
    private val callback: (Int) -> Unit,
    private val dismissCallback: () -> Unit
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Turns dp into pixels: at density 3, pad is 60 px and the buttons' vertical padding, pad
        // / 2, is 30 px.
        val density = resources.displayMetrics.density
        val pad = (20 * density).toInt()
        // Any payType other than 1 shows the Alipay wording.
        val account = if (payType == 1) "微信" else "支付宝"
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        card.addView(TextView(context).apply {
            text = "请先绑定${account}账号，绑定后即可提现"
            setTextColor(Color.parseColor("#333333"))
            textSize = 16f
            gravity = Gravity.CENTER
        })
        card.addView(TextView(context).apply {
            text = "去绑定"
            setTextColor(Color.WHITE)
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, pad / 2)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF5934"))
                cornerRadius = 22 * density
            }
            // The reporting runs before dismiss, so a listener sees the choice before
            // dismissCallback fires.
            setOnClickListener {
                callback(payType)
                dismiss()
            }
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = pad
        })
        card.addView(TextView(context).apply {
            text = "取消"
            setTextColor(Color.parseColor("#999999"))
            textSize = 14f
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, 0)
            // Cancel reports nothing itself; only the dismissCallback in onDismiss runs.
            setOnClickListener { dismiss() }
        })
        (popupContentView as android.view.ViewGroup).addView(card)
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback()
    }
}
