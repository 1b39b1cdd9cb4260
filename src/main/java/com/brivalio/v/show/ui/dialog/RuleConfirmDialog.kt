/*
 * Shows a centred confirmation popup with a title, rule text rendered from HTML, an ad and a
 * consent line that links two agreements. onCreate binds the layout and wires every view. The
 * close icon only dismisses, while the confirm button runs the caller's function and then
 * dismisses. Taps on the two agreement spans go through private handlers to ProtocolNavigator.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogBottomRuleBinding
import unnamed.AdParams
import unnamed.AdUtil

class RuleConfirmDialog(
    val mActivity: Activity,
    var title: String,
    var content: String,
    var function: () -> Unit
) : CenterPopupView(mActivity) {

    lateinit var dataBinding: DialogBottomRuleBinding

    /**
     * Returns whatever maximum width was configured in popupInfo for this popup.
     */
    override fun getMaxWidth(): Int {
        return popupInfo.maxWidth
    }

    override fun getImplLayoutId() = R.layout.dialog_bottom_rule

    override fun onCreate() {
        super.onCreate()
        dataBinding = DataBindingUtil.bind(popupImplView)!!

        AdUtil.showAd(mActivity, dataBinding.flAdContainer, AdParams(sceneName = "vip二次确认弹窗"))

        dataBinding.tvTitle.text = title
        // The two-argument fromHtml overload is available from API level 24; content is parsed as
        // HTML, so its tags are rendered rather than shown as text.
        dataBinding.tvRule.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)

        dataBinding.ivClose.setOnClickListener { onCancelClick(it) }
        dataBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }

        // LinkMovementMethod lets the click spans below receive taps, and the transparent
        // highlight colour hides the tap highlight.
        dataBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.tvProtocol.highlightColor = Color.parseColor("#00000000")
        // Each setClickSpan applies to the text appended just before it and draws it grey and
        // underlined, so only the two bracketed titles are clickable.
        dataBinding.tvProtocol.text = SpanUtils()
            .append("开通即视为阅读并同意 ")
            .append("《会员服务协议》").setClickSpan(Color.parseColor("#666666"), true) {
                onMembershipClick(it)
            }
            .append("与")
            .append("《自动续费协议》").setClickSpan(Color.parseColor("#666666"), true) {
                onAutoRenewClick(it)
            }
            .append("请仔细阅读")
            .create()

    }


    private fun showAutoRenewAgreement() {
        // 打开自动续费协议
        ProtocolNavigator.openAutoRenewProtocol(context)
    }

    private fun showMembershipAgreement() {
        // 打开会员服务协议
        ProtocolNavigator.openMemberProtocol(context)
    }

    private fun onAutoRenewClick(view: View) {
        showAutoRenewAgreement()
    }

    private fun onMembershipClick(view: View) {
        showMembershipAgreement()
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so it executes while the popup is still showing.
        function.invoke()
        dismiss()
    }

}
