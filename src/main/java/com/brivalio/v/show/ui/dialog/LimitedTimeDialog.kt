/*
 * Shows a full-screen offer for a discounted membership and starts payment through
 * DialogPayHolder. onCreate binds the layout, builds the agreement link, animates the member price
 * button once, and asks LimitedTimeViewModel to load the offer into resultLiveData. The dialog
 * observes that LiveData to fill the title and prices, and the pay click reads the same cached
 * value to build the pay parameters. A successful payment closes the dialog and then runs onPaid.
 * Show, pay click and close are each tracked in Analytics.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.LiveDataResult
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogLimitedTimeBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.feed.bean.DingyueCancelBean
import com.brivalio.v.show.ui.fragment.holder.DialogPayHolder
import com.brivalio.v.utils.ButtonAnimUtil
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Analytics
import unnamed.RequestRepository

class LimitedTimeDialog(context: Context, var fragment: Fragment?, onPaid: (() -> Unit)? = null):
    AdFullScreenPopupView(context) {

    /**
     * Null until onCreate binds the inflated layout, so code outside the layout listener reaches
     * views through safe calls.
     */
    var dataBinding: DialogLimitedTimeBinding? = null
    val viewModel by lazy { LimitedTimeViewModel() }
    /**
     * Built when the dialog is constructed, before any offer is loaded. On success the dialog is
     * dismissed first and only then is onPaid run.
     */
    val payHolder = DialogPayHolder(context,fragment).apply {
        callback = (object : DialogPayHolder.PayCallback {
            override fun onPaySuccess(orderId: String?, payType: Int) {
                this@LimitedTimeDialog.dismiss()
                onPaid?.invoke()
            }

            override fun onPayFail(
                orderId: String?,
                message: String?,
                payType: Int
            ) {

            }
        })

        listener = (object: DialogPayHolder.PopupListener {
            // Before the offer loads, or after it fails, this returns false, because
            // isLoginRequired has no data to read.
            override fun shouldSkipPay(): Boolean {
                return viewModel.isLoginRequired
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limited_time
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().track(context, "notcharge_popup_show")
    }

    override fun onCreate() {
        super.onCreate()
        dataBinding = DataBindingUtil.bind(popupImplView)
        dataBinding?.setClickHandler(ClickHandler())

        dataBinding?.protocolView?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.parseColor("#00ffffff")

            text = SpanUtils().apply {
                append("开通即视为同意")
                append("《会员服务协议》").setClickSpan(Color.parseColor("#FFFFFFFF"), true) { view ->
                    openVipConfig(view)
                }
            }.create()
        }

        dataBinding?.vipPriceView?.viewTreeObserver?.addOnGlobalLayoutListener(object:
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is captured so it can remove itself on the first layout pass. This
                // makes the animation start once, not on every relayout.
                val listener = this
                dataBinding!!.vipPriceView.apply {
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    ButtonAnimUtil.startAnim(this)
                }
            }
        })

        // A failed or null result leaves the views as the layout defines them.
        viewModel.resultLiveData.observe(this) {
            if(it!=null && it.success) {
                val data = it.data
                dataBinding?.titleView?.text = data?.title

                dataBinding?.priceView?.apply {
                    val span = SpanUtils()
                    span.append(data?.dis_price ?: "")
                    span.append("元")
                    // The size applies to the segment appended last, so only the currency sign is
                    // 25dp. For example, a dis_price of "9.9" shows as "9.9元" with the large sign,
                    // and a missing price shows only the sign.
                    span.setFontSize(25,true)

                    text = span.create()
                }

                dataBinding?.vipPriceView?.text = data?.vip_sub_price
            }
        }

        // The request is sent after the observer is registered, so the result always reaches the
        // views.
        viewModel.fufeicancel()
    }

    private fun openVipConfig(view: View) {
        ProtocolNavigator.openMemberProtocol(context)
    }

    override fun onDismiss() {
        super.onDismiss()
        Analytics.getInstance().track(context, "notcharge_popup_close")
    }

    inner class ClickHandler {
        fun onCancelClick() {
            dismiss()
        }

        fun onPayClick() {
            Analytics.getInstance().track(context, "notcharge_popup_click")
            // If the offer has not loaded or the request failed, cancelBean is null and the click
            // only logs the event.
            viewModel.cancelBean?.let {
                payHolder.bindParams(DialogPayHolder.PayParams(it.dis_price,it.member_type.toString(),1,null,PaySceneId.TYPE20.sceneId,
                    VideoShowUtil.getMemberDialogActionType(), 0, DialogPayHolder.OrderApiType.TwoforOne))
            }
        }
    }

    class LimitedTimeViewModel : BaseViewModel() {

        private val repository = RequestRepository()

        val resultLiveData = MutableLiveData<LiveDataResult<DingyueCancelBean>>()

        /**
         * This is the latest loaded bean. It is null before the first response and after a
         * failure, since failures store a null payload.
         */
        val cancelBean: DingyueCancelBean?
            get() = resultLiveData.value?.data

        val isLoginRequired: Boolean
            get() = resultLiveData.value?.data?.let { it.is_need_login == 1 && it.is_login == 0 } ?: false

        fun fufeicancel() {
            // Both callbacks use setValue, so the repository must deliver them on the main thread.
            repository.loadUserProfile(RequestManagerFailKT({
                resultLiveData.value = LiveDataResult(it, true)
            }, {
                resultLiveData.value = LiveDataResult(null, false, it.errorMessage)
            }))
        }
    }
}
