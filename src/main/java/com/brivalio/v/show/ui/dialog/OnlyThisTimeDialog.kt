/*
 * Shows a one-time discounted membership offer and lets the user pay for it. onCreate binds the
 * layout, sets up the agreement link and a one-shot animation, then observes the ViewModel's
 * LiveData and starts the user-status request that fills it. The cached result is shared by three
 * readers: the price labels, the pay click (which reads it to build payment parameters) and the
 * pay holder's skip check (which reads it for the login flags). Until that request succeeds, the
 * pay click only records the tracking event and the login check reports false.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.LiveDataResult
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogOnlyThisTimeBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.feed.bean.DingyueCancelBean
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.ui.fragment.holder.DialogPayHolder
import com.brivalio.v.utils.VideoShowUtil
import com.brivalio.v.utils.ButtonAnimUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Analytics
import unnamed.RequestRepository

/**
 * The optional callback runs only after a successful payment, right after the popup is dismissed.
 */
class OnlyThisTimeDialog(context: Context, var fragment: Fragment?, callback: (() -> Unit)? = null) : AdFullScreenPopupView(context) {
    val TAG = "OnlyThisTimeDialog"
    val requestCode = 1004
    var dataBinding: DialogOnlyThisTimeBinding? = null

    /**
     * Lazily created on first access, so the pay holder's skip check and onCreate share one
     * instance.
     */
    val viewModel: OnlyThisTimeGuideViewModel by lazy {
        OnlyThisTimeGuideViewModel()
    }

    val payHolder = DialogPayHolder(context, fragment).apply {
        this.callback = (object : DialogPayHolder.PayCallback {
            override fun onPaySuccess(payId: String?, code: Int) {
                this@OnlyThisTimeDialog.dismiss()
                callback?.invoke()
            }

            override fun onPayFail(payId: String?, message: String?, code: Int) {
            }
        })
        listener = (object : DialogPayHolder.PopupListener {
            // Delegates to the cached status, so payment is skipped only once a result marks login
            // as required and the user as logged out.
            override fun shouldSkipPay(): Boolean {
                return viewModel.isNeedLogin()
            }
        })
    }

    // Click handler bound to the layout
    inner class ClickHandler {
        fun onClose() {
            dismiss()
        }

        fun onPayClick() {
            Analytics.instance.track(context, "subscription_cancelpay_popup_click")
            // The bean is null while the request is pending or after it failed, and then nothing
            // is passed to the pay holder.
            val dingyueBean = viewModel.getDingyueCancelBean()
            dingyueBean?.let {
                // The price comes from dis_price, the member type is passed as a string, and the
                // scene is TYPE19 with the TwoforOne order API.
                val params = DialogPayHolder.PayParams(
                    it.dis_price,
                    it.member_type.toString(),
                    1,
                    null,
                    PaySceneId.TYPE19.sceneId,
                    VideoShowUtil.getMemberDialogActionType(),
                    0,
                    DialogPayHolder.OrderApiType.TwoforOne
                )
                payHolder.bindParams(params)
            }
        }
    }

    private fun onDingyueResult(result: LiveDataResult<DingyueCancelBean>?) {
        // Failed or missing results leave the layout's own defaults in place.
        if (result == null || !result.success) return
        val data = result.data
        dataBinding?.memberType?.text = data?.title
        // With dis_price "9.9" the label reads "9.9元". setFontSize follows the last append, so 25
        // dp applies to the currency unit. A null price shows only the unit.
        dataBinding?.memberPrice?.text = SpanUtils().apply {
            append(data?.dis_price ?: "")
            append("元")
            setFontSize(25, true)
        }.create()
        dataBinding?.memberPriceDesc?.text = data?.vip_sub_price
    }

    private fun openMembershipAgreement(view: View) {
        ProtocolNavigator.openMemberProtocol(this.context)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_only_this_time

    override fun onShow() {
        super.onShow()
        Analytics.instance.track(this.context, "subscription_cancelpay_popup_show")
    }

    override fun onCreate() {
        super.onCreate()
        dataBinding = DataBindingUtil.bind(popupImplView)
        dataBinding?.clickHandler = ClickHandler()
        // Without LinkMovementMethod the click span below would never receive taps.
        dataBinding?.privacyText?.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // A fully transparent highlight keeps the link from being tinted when it is pressed.
        dataBinding?.privacyText?.highlightColor = Color.parseColor("#00ffffff")
        dataBinding?.privacyText?.text = SpanUtils().apply {
            append("开通即视为同意")
            // The click span follows this append, so only the bracketed agreement title is
            // clickable.
            append("《会员服务协议》").setClickSpan(Color.parseColor("#FFFFFFFF"), true) { openMembershipAgreement(it) }
        }.create()

        // Start animation after layout has been measured
        dataBinding?.memberPriceDesc?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout can fire many times, so the listener removes itself and the
                // animation starts once, after the view has a measured size.
                dataBinding?.memberPriceDesc!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ButtonAnimUtil.startAnim(dataBinding?.memberPriceDesc!!)
            }
        })

        // The popup acts as the lifecycle owner, so results stop being delivered once it is
        // destroyed.
        viewModel.dingyueCancelResult.observe(this) { result ->
            onDingyueResult(result)
        }

        viewModel.fetchDingyueCancel()
    }

    override fun onDismiss() {
        super.onDismiss()
        Analytics.instance.track(this.context, "subscription_cancelpay_popup_close")
    }

    class OnlyThisTimeGuideViewModel : BaseViewModel() {
        private val repository = RequestRepository()
        val dingyueCancelResult = MutableLiveData<LiveDataResult<DingyueCancelBean>>()

        fun isNeedLogin(): Boolean {
            val data = dingyueCancelResult.value?.data
            // For example, is_need_login 1 with is_login 0 gives true. is_login 1, or no data yet,
            // gives false.
            return data != null && data.is_need_login == 1 && data.is_login == 0
        }

        fun fetchDingyueCancel() {
            // A success stores the data flagged true. A failure stores null data with the error
            // message, which leaves every reader seeing no bean.
            repository.loadUserStatus(RequestManagerFailKT(
                { data ->
                    dingyueCancelResult.value = LiveDataResult(data, true)
                },
                { e ->
                    dingyueCancelResult.value = LiveDataResult(null, false, e.errorMsg)
                }
            ))
        }

        fun getDingyueCancelBean(): DingyueCancelBean? {
            return dingyueCancelResult.value?.data
        }
    }
}
