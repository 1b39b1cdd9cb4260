/*
 * Shows a membership renewal popup that loads its content from MemberRenewGuideViewModel and lets
 * the user start a payment from it. onCreate sets up the views, observes the view model's result,
 * picks the title animation by type and then fires the request. When the response arrives, the
 * price texts are filled in and, for the type 2 variant, a one-second Timer counts down to the
 * expiration time. Payment goes through DialogPayHolder, which dismisses the popup on success; the
 * host must forward activity results through forwardActivityResult. On dismiss, the timers are
 * stopped.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.LiveDataResult
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogMemberRenewGuideBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.feed.bean.RenewalGuidancePopupBean
import com.brivalio.v.show.ui.fragment.holder.DialogPayHolder
import com.brivalio.v.utils.ButtonAnimUtil
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.ThreadUtil

class MemberRenewGuideDialog(var fragment: Fragment, context: Context, var type: Int) : AdCenterPopupView(context) {
    lateinit var databinding: DialogMemberRenewGuideBinding
    val TAG: String = "MemberRenewGuideDialog"
    var requestCode:Int=1002
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Countdown deadline in epoch milliseconds, derived from the response's expiration_time; it
     * stays 0 until a countdown starts.
     */
    var nextDayTime:Long=0

    constructor(fragment: Fragment, context:Context,type:Int,request:Int) : this(fragment, context,type) {
        this.requestCode=request
    }
    val viewModel:MemberRenewGuideViewModel by lazy {
        MemberRenewGuideViewModel()
    }
    override fun getImplLayoutId(): Int = R.layout.dialog_member_renew_guide
    /**
     * Called before a new countdown starts, when the countdown reaches zero and on dismiss, so at
     * most one Timer is alive at a time.
     */
    fun cancelTimers() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    // type 2 shows the "expiring" variant with a countdown
    fun isExpired():Boolean{
        return type != 2
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().onEvent(context, "expire_popup_show")
    }
    /**
     * Built when the dialog is constructed, and it uses viewModel, which is declared above it and
     * created lazily on first use. shouldSkipPay reports true only when the latest response says
     * login is needed and the user is not logged in.
     */
    val payHolder = DialogPayHolder(context, fragment).apply {
        callback = object : DialogPayHolder.PayCallback {
            override fun onPaySuccess(payId: String?, code: Int) {
                dismiss()
            }
            override fun onPayFail(payId: String?, message: String?, code: Int) {}
        }
        listener = object : DialogPayHolder.PopupListener {
            override fun shouldSkipPay(): Boolean = viewModel.isNeedLogin()
        }
    }
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        payHolder.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate() {
        super.onCreate()
        databinding = DataBindingUtil.bind(popupImplView)!!

        databinding.otherRechargeWay.run {
            // Clickable spans only react to taps when LinkMovementMethod is set, and the fully
            // transparent highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.parseColor("#00ffffff")
            text = SpanUtils()
                .append("其他充值方式")
                .setClickSpan(Color.parseColor("#ABEA9560"), true) { openRecharge(this, it) }
                .create()
        }

        databinding.privacy.run {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.parseColor("#00ffffff")
            text = SpanUtils()
                .append("开通即视为同意")
                .append("《会员服务协议》")
                .setClickSpan(Color.parseColor("#FFFFFFFF"), true) { openMemberAgreement(this@MemberRenewGuideDialog, it) }
                .create()
        }
        databinding.setClickProxy(ClickHandler())

        loadAd(databinding.adContainer,"会员续费引导")

        viewModel.resultLiveData.observe(this) { result: LiveDataResult<RenewalGuidancePopupBean>? ->
            if (result == null || !result.success) return@observe
            val data = result.data
            val price = data?.vip_sub_price?:""
            databinding.price.text = Html.fromHtml(price)
            val desc = data?.vip_desc_price?:""
            databinding.desc.text = Html.fromHtml(desc)
            // The countdown is shown only for type 2 with a positive expiration_time, which the
            // code treats as seconds and multiplies by 1000.
            if(!isExpired()&&(result.data?.expiration_time ?: 0L)>0){
                nextDayTime = (result.data?.expiration_time ?: 0L)*1000
                startCountdown()
                databinding.countdownTime.visible()
            }else{
                databinding.countdownTime.gone()
            }
        }
        databinding.btnUnlock.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the button animation starts only once,
                // after the button has been laid out.
                databinding.btnUnlock.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ButtonAnimUtil.startAnim(databinding.btnUnlock)
            }
        })
        if (!isExpired()) {
            databinding.titleAnimation.imageAssetsFolder = "text_dialog_expiring/images"
            databinding.titleAnimation.setAnimation("text_dialog_expiring/data.json")
        } else {
            databinding.titleAnimation.imageAssetsFolder = "text_dialog_expired/images"
            databinding.titleAnimation.setAnimation("text_dialog_expired/data.json")
        }

        // Requested last, so the observer above is already registered when the result arrives.
        viewModel.requestRenewalGuidance()
    }
    fun startCountdown() {
        cancelTimers()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread. For example, millis 3725000 gives 1 hour, 2 minutes
                // and 5 seconds, shown as 01:02:05; negative values are clamped to 0.
                var millis = nextDayTime - System.currentTimeMillis()
                if (millis < 0) millis = 0
                val hours = millis / (3600 * 1000)
                val minutes = (millis % (3600 * 1000)) / (60 * 1000)
                val seconds = (millis % (60 * 1000)) / 1000
                // Views may only be touched on the UI thread, so each tick posts the text update
                // there.
                ThreadUtil.runOnUiThread {
                    databinding.countdownTime.text = String.format("%02d:%02d:%02d将恢复广告", hours, minutes, seconds)
                }
                // Once the deadline passes, the timer stops and the text is pinned to 00:00:00.
                if (millis <= 0) {
                    cancelTimers()
                    ThreadUtil.runOnUiThread {
                        databinding.countdownTime.text = String.format("%02d:%02d:%02d将恢复广告", 0, 0, 0)
                    }
                }
            }
        }
        timerTask = task
        // A delay of 0 makes the first tick fill the text at once, and later ticks follow every
        // 1000 ms.
        timer?.schedule(task, 0, 1000)
    }
    private fun openMemberAgreement(dialog: MemberRenewGuideDialog, view: View) {
        ProtocolNavigator.openMemberProtocol(dialog.context)
    }
    private fun openRecharge(textView: TextView, view: View) {
        ProtocolNavigator.openPayScene(textView.context, sceneId = PaySceneId.TYPE15.sceneId)
    }

    /**
     * Passed to the layout through setClickProxy, and its methods are the layout's click targets.
     */
    inner class ClickHandler {
        fun onRenewClick() {
            Analytics.getInstance().onEvent(context, "expire_popup_click")
            pay()
        }
        fun onCloseClick() {
            dismiss()
        }
    }
    fun pay() {
        // This does nothing until a successful response has been stored, so a tap before loading
        // finishes starts no payment. Otherwise the discounted price and member type from
        // price_info are sent with scene TYPE15.
        viewModel.getPopupBean()?.let {
            val vipPrice = it.price_info
            Log.d(TAG, "pay() called")
            payHolder.bindParams(
                DialogPayHolder.PayParams(
                    vipPrice.dis_price,
                    vipPrice.member_type.toString(),
                    1,
                    null,
                    PaySceneId.TYPE15.sceneId,
                    0,
                    0,
                    DialogPayHolder.OrderApiType.TwoforOne
                )
            )
        }
    }
    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown so the timer no longer posts updates to a dismissed view.
        cancelTimers()
        Analytics.getInstance().onEvent(context, "expire_popup_close")
    }
}
