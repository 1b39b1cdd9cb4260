/*
 * Runs the payment flow for a drama screen and reacts to how it ends. bindParams stores the order
 * parameters, then either starts payment directly or first goes through the listener or a VIP rule
 * dialog. startPay sends them to PayHelper as a default or two-for-one order. PayHelper reports
 * back through the anonymous result listener. On success it updates membership state; on cancel it
 * may show a retention popup.
 */
package com.brivalio.v.show.ui.fragment.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garrilix.common.event.MemberStatusEvent
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog
import com.brivalio.v.show.ui.dialog.TwoForOneDialog
import com.brivalio.v.show.ui.dialog.VipRechargeRuleDialog
import com.brivalio.v.show.ui.util.VipHelper
import org.greenrobot.eventbus.EventBus
import unnamed.PayHelper
import unnamed.ShortPlayConfigHolder

class DialogPayHolder(
    val context: Context,
    private var fragment: Fragment?,
    requestCode: Int = 1000
) : DramaHolder {

    /**
     * Both order calls take these fields in this order. isAgreement == 1 selects the agreement
     * branch of the cancel popup.
     */
    class PayParams(
        val money: String?,
        val vipType: String?,
        val payType: Int,
        val dramaId: String?,
        val paySceneId: Int,
        val actionType: Int,
        val isAgreement: Int,
        val orderApiType: OrderApiType
    )

    enum class OrderApiType { Default, TwoforOne }

    interface PayCallback {
        fun onPaySuccess(payId: String?, code: Int)
        fun onPayFail(payId: String?, message: String?, code: Int) {}
    }

    interface PopupListener {
        fun shouldSkipPay(): Boolean = false
        fun isVipFree(): Boolean = false
        fun isRechargeEnabled() = false
        fun attach(holder: DramaHolder) {}
    }

    var params: PayParams? = null
        private set
    var listener: PopupListener? = null
    var callback: PayCallback? = null

    /**
     * The context is cast to Activity here and for payHelper, so constructing with any other
     * Context throws ClassCastException.
     */
    val vipHelper: VipHelper = VipHelper(context as Activity)

    private val payHelper: PayHelper = PayHelper(context as Activity, object : PayHelper.PayResultListener {
        override fun onPayCancel(payId: String?, code: Int) {
            super.onPayCancel(payId, code)
            showPopup()
        }

        // PayUtil hands the failure message first, then the order number.
        override fun onPayFail(message: String?, orderNo: String?, code: Int) {
            // The order number is passed on as the callback's payId.
            callback?.onPayFail(orderNo, message, code)
            ToastHelper.showToast(message!!)
        }

        override fun onPaySuccess(payId: String?, code: Int) {
            val memberType = params?.vipType
            // The member type bought becomes the member value; a missing or non-integer one gives 0.
            val memberValue = memberType?.toIntOrNull() ?: 0
            // The config holder is updated before the event is posted and the callback runs, so
            // any reader of ShortPlayConfigHolder at that point sees the new value.
            ShortPlayConfigHolder.getShort_play_config().setIs_member(memberValue)
            EventBus.getDefault().post(MemberStatusEvent(memberValue))
            callback?.onPaySuccess(payId, code)
            if (shouldShowPay()) {
                vipHelper.quickLogin()
            }
        }
    })

    /**
     * Only the secondary constructor sets this, so holders built with the primary one never show a
     * popup after a cancel.
     */
    private var autoShow: Boolean = false

    constructor(context: Context, fragment: Fragment?, autoShow: Boolean, requestCode: Int) :
            this(context, fragment, requestCode) {
        this.autoShow = autoShow
    }

    private fun showPopup() {
        if (!autoShow) return
        val p = params
        // With isAgreement 1, a popup appears only if retention is enabled. Otherwise, with
        // vipType "3", TwoForOneDialog gets 3; with vipType null or "abc" nothing is shown.
        if (p != null && p.isAgreement == 1) {
            if (ConfigGet.isMemberCancelPaymentRetentionEnabled()) {
                val base = XPopup.Builder(context)
                    .asCustom(OnlyThisTimeDialog(context, fragment))
                base.show()
            }
        } else if (ConfigGet.isOneByOneOpen()) {
            // The two-for-one dialog is offered for the member type that was not paid.
            val amt = params?.vipType?.toIntOrNull() ?: return
            val base = XPopup.Builder(context)
                .asCustom(TwoForOneDialog(context, fragment, amt))
            base.show()
        }
    }

    protected fun isVipEnabled(): Boolean {
        // When a listener is set, its answer wins (false by default); the config is consulted only
        // when there is no listener.
        return listener?.isVipFree() ?: ConfigGet.isShowRuleDialog()
    }

    fun release() {
        payHelper.release()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun bindParams(params: PayParams) {
        this.params = params
        if (isVipEnabled()) {
            val lst = listener
            // This is true only for a non-null listener returning true; that listener then takes
            // over and no dialog or order is started here.
            if (lst?.isRechargeEnabled() == true) {
                lst.attach(this)
            } else {
                showRuleDialog()
            }
        } else {
            startPay()
        }
    }

    protected fun shouldShowPay(): Boolean {
        // With no listener this gives false, so quickLogin after a success happens only when the
        // listener's shouldSkipPay returns true.
        return listener?.shouldSkipPay() ?: false
    }

    protected fun startPay() {
        // Does nothing until bindParams has stored parameters.
        val p = params ?: return
        if (p.orderApiType == OrderApiType.TwoforOne) {
            payHelper.createTwoForOneOrder(
                p.money, p.vipType, p.payType, p.dramaId, p.paySceneId, p.actionType, p.isAgreement
            )
        } else {
            payHelper.createOrder(
                p.money, p.vipType, p.payType, p.dramaId, p.paySceneId, p.actionType, p.isAgreement
            )
        }
    }

    fun showRuleDialog() {
        val base = XPopup.Builder(context)
            .asCustom(VipRechargeRuleDialog(context as Activity, "", "") { startPay() })
        base.show()
    }
}
