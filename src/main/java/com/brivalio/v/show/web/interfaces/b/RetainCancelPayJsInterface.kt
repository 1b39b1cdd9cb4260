/*
 * Extends the pay bridge so that a cancelled payment brings up a retention popup, and it records
 * when the page starts a payment. payCancel runs the parent handling first and then calls retain.
 * retain picks one dialog from the inherited is_agreement value and a config switch. Either dialog
 * finishes the activity through its callback.
 */
package com.brivalio.v.show.web.interfaces.b

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog
import com.brivalio.v.show.ui.dialog.TwoForOneDialog
import com.brivalio.v.show.web.interfaces.AndroidPayJsInterface

open class RetainCancelPayJsInterface(activity: ComponentActivity, webView: WebView, openType: Int) :
    AndroidPayJsInterface(activity, webView, openType) {
    var hasPay: Boolean = false

    override fun payCancel(order_no: String?, type: Int) {
        super.payCancel(order_no, type)
        retain()
    }

    /*** 挽留 支付取消 */
    fun retain(){
        // When is_agreement is 1, only the member-retention switch matters; any other value falls
        // through to the one-by-one switch, which also passes the inherited vip_type.
        if (is_agreement == 1) {
            if (ConfigGet.isMemberCancelPaymentRetentionEnabled()) {
                XPopup.Builder(activity)
                    .asCustom(OnlyThisTimeDialog(activity, null) { activity.finish() })
                    .show()
            }
        } else {
            if (ConfigGet.isOneByOneOpen()) {
                XPopup.Builder(activity).asCustom(TwoForOneDialog(activity, null, vip_type) {
                    activity.finish()
                }).show()
            }
        }
    }

    @JavascriptInterface
    override fun startPay(
        money: String,
        vipType: String,
        payType: Int,
        drama_id: String,
        sence_id: Int,
        is_agreement: Int
    ) {
        super.startPay(money, vipType, payType, drama_id, sence_id, is_agreement)
        // Set only after super.startPay returns, so an exception there leaves hasPay false.
        hasPay = true
    }
}
