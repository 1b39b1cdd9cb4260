/*
 * Fills a payout notice from its constructor arguments once XPopup creates it. Each button
 * dismisses the popup and then reports its code to the callback.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView

/** Tells the user a withdrawal was paid out; state 0 Alipay, 1 WeChat. callback 0 confirm, 1 close. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class MakePaymentDialog(
    activity: Activity,
    private val amount: String,
    private val state: Int,
    private val firstData: String,
    private val secondData: String,
    private val isFirstBind: Boolean,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_make_payment

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_amount).text = "${amount}元"
        // Any state other than 0 reads as WeChat. The bound-account suffix is added only when
        // isFirstBind is true.
        findViewById<TextView>(R.id.tv_channel).text =
            (if (state == 0) "已打款至支付宝" else "已打款至微信") + (if (isFirstBind) "，账户已绑定" else "")
        // The two tip parts are joined with nothing between them, so any spacing must come from
        // the caller.
        findViewById<TextView>(R.id.tv_tip).text = firstData + secondData
        findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // Dismissing first means the popup is closing before the caller reacts to the choice.
            dismiss()
            callback(0)
        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
            callback(1)
        }
    }
}
