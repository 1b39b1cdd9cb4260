/*
 * Shows a centered popup that asks the user to confirm the VIP agreements, with its message built
 * in onCreate from the ProtocolType passed in. The confirm button runs callback and then
 * dismisses. The close button only dismisses, so callback never runs from it. Tappable agreement
 * titles in the message hand off to ProtocolNavigator, which opens either the member service
 * agreement or the auto-renew agreement.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogVipProtocolBinding
import unnamed.Action
import unnamed.onClick

/**
 * 会员协议弹窗（二次确认）
 */
class VipProtocolDialog(
    mActivity: Activity,
    val type: ProtocolType,
    val callback: Action<Unit>
) : CenterPopupView(mActivity) {

    /**
     * 协议类型
     */
    sealed class ProtocolType {
        /**
         * 未勾选
         */
        object UncheckedProtocol : ProtocolType()

        /**
         * 自动续费协议未勾选
         */
        object AutoRenewProtocol : ProtocolType()

        /**
         * 开通前确认
         */
        object BeforeOpenProtocol : ProtocolType()
    }

    /**
     * Assigned only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogVipProtocolBinding

    override fun getImplLayoutId() = R.layout.dialog_vip_protocol

    override fun getMaxWidth() = PopupDimens.MAX_WIDTH

    override fun onCreate() {
        super.onCreate()
        // bind returns null when popupImplView is not a data-binding layout, and the !! turns that
        // into a crash here.
        binding = DataBindingUtil.bind(popupImplView)!!

        binding.ivClose.onClick { dismiss() }
        // The callback runs before dismiss, so it still sees the popup as showing.
        binding.btnConfirm.onClick {
            callback()
            dismiss()
        }

        val clickableColor = Color.parseColor("#FF7819")
        val textColor = Color.parseColor("#2B2B2B")
        // Without LinkMovementMethod the click spans would still be drawn but would ignore taps.
        binding.tvRule.movementMethod = LinkMovementMethod.getInstance()
        // A fully transparent highlight keeps a tapped link from getting a tinted background.
        binding.tvRule.highlightColor = Color.parseColor("#00000000")
        // The when is exhaustive over the sealed ProtocolType, so adding a subtype forces a new
        // branch here.
        binding.tvRule.text = when (type) {
            is ProtocolType.UncheckedProtocol -> {
                // setClickSpan applies to the most recently appended segment, so only the
                // bracketed title is tappable. It uses the body color, unlike the orange links in
                // the BeforeOpenProtocol branch.
                SpanUtils()
                    .append("您还未勾选同意")
                    .append("《会员服务协议》")
                    .setClickSpan(textColor, true) {
                        openMemberAgreement()
                    }
                    .create()
            }

            is ProtocolType.AutoRenewProtocol -> {
                SpanUtils()
                    .append("您还未勾选同意")
                    .append("《自动续费协议》")
                    .setClickSpan(textColor, true) {
                        openAutoRenewAgreement()
                    }
                    .create()
            }
            // 开通前二次确认
            is ProtocolType.BeforeOpenProtocol -> {

                // The trailing newline pushes both titles onto a second line, and each title gets
                // its own click span.
                SpanUtils()
                        .append("开通前,请仔细阅读并确认\n")
                        .append("《会员服务协议》").setClickSpan(clickableColor, true) {
                            openMemberAgreement()
                        }
                        .append("和")
                        .append("《自动续费协议》").setClickSpan(clickableColor, true) {
                            openAutoRenewAgreement()
                        }
                        .create()
            }
        }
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
