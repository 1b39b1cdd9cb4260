/*
 * Shows a centered popup with an ad, an HTML body in a WebView and agreement links. Confirm
 * invokes function and then dismisses, while close only dismisses. AdCenterPopupView supplies
 * loadAd, which receives the ad container.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogVipRuleBinding
import unnamed.Action

/**
 * 会员充值确认和查看规则dialog
 */
class VipRechargeRuleDialog(context: Context, var title: String, var content: String, var function: Action<Unit>) :
    AdCenterPopupView(context) {

    var ss =
        "<p style=\"text-align: center\"><strong>试用订阅规则说明</strong></p><p>1、购买试用：<strong style=\"color: rgb(230, 0, 0);\">0.01</strong>元</p><p>2、享受权益：<strong>30分钟免费看剧体验/</strong><strong style=\"color: rgb(230, 0, 0);\">新剧抢先看特权</strong></p><p>3、扣款协议终止：<strong>在30分钟试用期内可以随时终止</strong></p><p><strong>4、自动续费扣款前短信通知提醒</strong></p><p><strong>5、如在试用期内未取消订阅扣款协议我们会在30分钟内默认向您签约的支付宝账户扣取0.5元自动续费成为【星空剧场】</strong><strong style=\"color: rgb(230, 0, 0);\">36天VIP会员费。</strong></p>"
    var html = "<html><head><meta name=\"viewport\" content=\"user-scalable=no, initial-scale=1, maximum-scale=1, minimum-scale=1\"></head><body>%s</body></html>"

    lateinit var databinding: DialogVipRuleBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_rule
    }

    override fun onCreate() {
        super.onCreate()
        // A null from bind, meaning the layout is not a data-binding layout, crashes here through
        // !!.
        databinding = DataBindingUtil.bind(popupImplView)!!
        loadAd(databinding.flAdContainer,"vip二次确认弹窗")
        // The WebView is filled on its first global layout pass. The listener removes itself
        // first, so content loads once even when layout repeats.
        databinding.webView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                databinding.webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // content is loaded exactly as passed in, as HTML decoded with UTF-8.
                databinding.webView.loadData(content, "text/html", "UTF-8")
            }
        })
        databinding.ivClose.setOnClickListener {
            dismiss()
        }

        databinding.btnConfirm.setOnClickListener {
            // function runs before dismiss, so the caller acts while the popup is still attached.
            function.invoke()
            dismiss()
        }

        // Needed so the click spans below receive taps, and the transparent highlight hides the
        // tap tint.
        databinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        databinding.tvProtocol.highlightColor = Color.parseColor("#00000000")
        // Both titles use the same gray click span. The leading and trailing phrases are plain
        // text.
        databinding.tvProtocol.text = SpanUtils()
            .append("开通即视为阅读并同意 ")
            .append("《会员服务协议》")
            .setClickSpan(Color.parseColor("#666666"), true) {
                openMemberAgreement()
            }
            .append("与")
            .append("《自动续费协议》")
            .setClickSpan(Color.parseColor("#666666"), true) {
                openAutoRenewAgreement()
            }
            .append("请仔细阅读")
            .create()
    }

    /**
     * 打开会员服务协议
     */
    private fun openMemberAgreement() {
        ProtocolNavigator.openMemberProtocol(context)
    }

    /**
     * 打开自动续费协议
     */
    private fun openAutoRenewAgreement() {
        ProtocolNavigator.openAutoRenewProtocol(context)
    }
}
