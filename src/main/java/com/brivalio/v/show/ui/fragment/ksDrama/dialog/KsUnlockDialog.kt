/*
 * A popup that sells a membership so a short-drama episode can be unlocked, and hands the actual
 * payment to DialogPayHolder. onCreate binds the layout, makes the protocol links clickable,
 * starts the button animation, loads an ad and calls requestInfo. requestInfo fills
 * ksDramaVipGoodsBean and the labels. A click runs startPay, which checks the agreement checkboxes
 * and either pays through doPay or opens a consent dialog whose agree action calls agreeAndPay.
 * Payment success and close are reported through UnlockListener.
 */
package com.brivalio.v.show.ui.fragment.ksDrama.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogKsUnlockBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.feed.bean.ZunxiangtanchuangBean
import com.brivalio.v.show.ui.dialog.AdFullScreenPopupView
import com.brivalio.v.show.ui.dialog.VipProtocolDialog
import com.brivalio.v.show.ui.dialog.VipRechargeRuleDialog
import com.brivalio.v.show.ui.fragment.holder.DialogPayHolder
import com.brivalio.v.show.ui.fragment.ksDrama.KsDramaInfoManager
import com.brivalio.v.show.ui.util.HtmlFontTagHandler
import com.brivalio.v.utils.ButtonAnimUtil
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.RequestRepository

//快手短剧 解锁/充值弹窗
class KsUnlockDialog(var mActivity: Activity, var fragment: Fragment) :
    AdFullScreenPopupView(mActivity) {

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var databinding: DialogKsUnlockBinding

    /**
     * Given to DialogPayHolder, which receives the activity results that onActivityResult
     * forwards.
     */
    val requestCode = 100
    /**
     * Stays null until loadUserWallet returns data, and a failed request leaves it null; doPay,
     * startPay and needLogin all read it.
     */
    var ksDramaVipGoodsBean: ZunxiangtanchuangBean? = null
    var unlockListener: UnlockListener? = null

    /**
     * Read live from the checkbox each time, so it always reflects what the user ticked at that
     * moment.
     */
    private val isRenewChecked: Boolean
        get() = databinding.clProtocol.cbRenew.isChecked

    private val isVipChecked: Boolean
        get() = databinding.clProtocol.cbVip.isChecked

    /**
     * Used as the agree action of both consent dialogs. It ticks both boxes before paying so the
     * checkboxes match the consent just given.
     */
    private fun agreeAndPay() {
        databinding.clProtocol.cbVip.isChecked = true
        databinding.clProtocol.cbRenew.isChecked = true
        doPay()
    }

    private fun showVipProtocolDialog(protocolType: VipProtocolDialog.ProtocolType) {
        XPopup.Builder(context)
            .asCustom(
                VipProtocolDialog(
                    mActivity, protocolType, ::agreeAndPay
                )
            ).show()
    }

    /**
     * Built during property initialisation, before onCreate runs. A successful payment only
     * notifies unlockListener and does not dismiss this popup. The holder asks shouldSkipPay,
     * which returns true when needLogin does.
     */
    val payHolder = DialogPayHolder(context, fragment, true, requestCode).apply {
        callback = object : DialogPayHolder.PayCallback {
            override fun onPaySuccess(payId: String?, code: Int) {
                unlockListener?.onUnlockSuccess(this@KsUnlockDialog)
            }
        }
        listener = object : DialogPayHolder.PopupListener {
            override fun shouldSkipPay(): Boolean = needLogin()
        }
    }


    fun doPay() {
        // Nothing is paid until requestInfo has filled the goods bean, so a tap before the wallet
        // loads does nothing.
        if (ksDramaVipGoodsBean == null) {
            return
        }

        ksDramaVipGoodsBean?.let {
            // The third argument depends on is_agreement: a value of 1 gives 2, and any other
            // value, such as 0, gives 1.
            payHolder.bindParams(
                DialogPayHolder.PayParams(
                    it.dis_price,
                    it.member_type.toString(),
                    if (it.is_agreement == 1) 2 else 1,
                    null,
                    paySceneId = PaySceneId.TYPE17.sceneId,
                    actionType = VideoShowUtil.getMemberDialogActionType(),
                    isAgreement = it.is_agreement,
                    orderApiType = DialogPayHolder.OrderApiType.TwoforOne
                )
            )
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ks_unlock
    }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if popupImplView has no data binding attached.
        databinding = DataBindingUtil.bind(popupImplView)!!

        databinding.tvUnlock.text = SpanUtils().append("其他充值方式").setUnderline().create()

        val tvVip = databinding.clProtocol.tvVip
        setClickableText(tvVip, "《会员服务协议》") {
            ProtocolNavigator.openMemberProtocol(context)
        }
        val tvRenew = databinding.clProtocol.tvRenew
        setClickableText(tvRenew, "《自动续费协议》") {
            ProtocolNavigator.openAutoRenewProtocol(context)
        }

        // The listener removes itself on the first layout pass, so the animation starts once and
        // only after the button has been measured.
        databinding.btnUnlock.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    databinding.btnUnlock.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    ButtonAnimUtil.startAnim(databinding.btnUnlock)
                }
            })
        databinding.clickHandler = ClickActions()

        // Stays hidden unless requestInfo gets goods with is_agreement equal to 1.
        databinding.clProtocol.layoutRenew.gone()

        loadAd(databinding.flAdContainer, "快手短剧充值弹窗")
        // The request is asynchronous, so until it returns, a tap on unlock reaches doPay and does
        // nothing.
        requestInfo()
        ConfigGet.applyProtocolStyle(context, databinding.clProtocol)
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().onEvent(context, "onlyvip_popup_show")
    }

    /**
     * Attached as the binding's clickHandler. Close dismisses the popup first and then reports the
     * cancel.
     */
    inner class ClickActions {
        fun onCloseClick() {
            dismiss()
            unlockListener?.onUnlockCancel(this@KsUnlockDialog)
        }

        fun onUnlockClick() {
            Analytics.getInstance().onEvent(context, "onlyvip_popup_click")
            startPay()
        }

        fun openRecharge() {
            ProtocolNavigator.openPayScene(context, sceneId = PaySceneId.TYPE17.sceneId)
        }
    }


    fun requestInfo() {
        // The failure callback is empty, so after a failed request the bean stays null and the
        // labels keep their layout text.
        RequestRepository().loadUserWallet(RequestManagerFailKT({
            // Skips writing to views when the activity is finishing or already destroyed.
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                return@RequestManagerFailKT
            }
            ksDramaVipGoodsBean = it
            databinding.tvMemberType.text = it?.validity_desc
            databinding.btnUnlock.text = it?.dis_price_text

            if (it != null && it.is_agreement == 1) {
                databinding.clProtocol.layoutRenew.visible()
            } else {
                databinding.clProtocol.layoutRenew.gone()
            }

            // Only an empty string hides the tips. A null bottom_copy makes the check false, so
            // the tips stay visible with their previous text.
            if (it?.bottom_copy?.isEmpty() == true) {
                databinding.clProtocol.tvVipTips.gone()
            } else {
                databinding.clProtocol.tvVipTips.visible()
                it?.bottom_copy?.let { html ->
                    databinding.clProtocol.tvVipTips.text =
                        Html.fromHtml(html, null, HtmlFontTagHandler(context))
                }
            }
        }, {

        }))
    }

    fun startPay() {
        // Goods with is_agreement equal to 1 need both the member and renew boxes; other goods
        // need only the member box.
        if (ksDramaVipGoodsBean?.is_agreement == 1) { // 需要同意协议
            // When the rule dialog is enabled in config, it is shown whatever the boxes say.
            if (ConfigGet.isShowRuleDialog()) {
                XPopup.Builder(context)
                    .asCustom(
                        VipRechargeRuleDialog(
                            context as Activity,
                            ksDramaVipGoodsBean?.tan_two?.title ?: "",
                            ksDramaVipGoodsBean?.tan_two?.text ?: "",
                            ::agreeAndPay
                        )
                    ).show()
            } else if (!isVipChecked && !isRenewChecked) {
                // With neither box ticked, the protocol type shown is BeforeOpenProtocol.
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.BeforeOpenProtocol)
            } else if (isVipChecked && !isRenewChecked) {
                // With only the member box ticked, the missing consent is the auto-renew one.
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.AutoRenewProtocol)
            } else if (!isVipChecked && isRenewChecked) {
                // With only the renew box ticked, the member box is the unchecked one.
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.UncheckedProtocol)
            } else {
                doPay()
            }
        } else { // 需要勾选 会员服务协议
            // The renew row is hidden for these goods, so its checkbox is ignored here.
            if (!isVipChecked) {
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.UncheckedProtocol)
            } else {
                doPay()
            }
        }
    }

    private fun onSpanClick(clickListener: () -> Unit, view: View) {
        clickListener.invoke()
    }

    private fun setClickableText(view: TextView, text: String, listener: () -> Unit) {
        // LinkMovementMethod is needed for the click span to receive taps. The transparent
        // highlight stops a coloured flash when a link is pressed.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.parseColor("#00000000")
        view.text = SpanUtils()
            .append(text)
            .setClickSpan(
                ConfigGet.getBottomTextColorInt(),
                true
            ) { view -> onSpanClick(listener, view) }
            .create()
    }


    /**
     * Every result is forwarded without filtering on requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        payHolder.onActivityResult(requestCode, resultCode, dataIntent)
    }


    /**
     * True only when the goods require login and KsDramaInfoManager.isBindWx() returns false; with
     * no goods loaded it is false.
     */
    fun needLogin(): Boolean {
        return ksDramaVipGoodsBean?.is_need_login == 1 && !KsDramaInfoManager.isBindWx()
    }

    /**
     * onUnlockSuccess comes from the pay callback, and onUnlockCancel comes from the close button
     * after dismiss.
     */
    interface UnlockListener {
        fun onUnlockSuccess(dialog: KsUnlockDialog)

        fun onUnlockCancel(dialog: KsUnlockDialog)
    }
}
