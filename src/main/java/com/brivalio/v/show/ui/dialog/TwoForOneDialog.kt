/*
 * Shows a full-screen membership offer and starts its payment. onCreate binds the layout, builds
 * the clickable agreement line, observes the nested view model's description and requests it for
 * memberType. The loaded description fills the price and title texts and later supplies the price
 * and member type for a pay click. DialogPayHolder runs the payment: on success it dismisses this
 * dialog, and it asks the view model whether login is still required.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.LiveDataResult
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogTwoForOneBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.feed.bean.GetOneByOneDescBean
import com.brivalio.v.show.ui.fragment.holder.DialogPayHolder
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Analytics
import unnamed.RequestRepository

/**
 * memberType is sent as a string to the description request. closeListener runs only after a
 * successful payment, not from the close button.
 */
class TwoForOneDialog(
    context: Context,
    var fragment: Fragment?,
    var memberType: Int,
    closeListener: (() -> Unit)? = null
) : FullScreenPopupView(context) {

    /**
     * Assigned in onCreate; bindDescription runs only through the observer registered there, so it
     * never sees it unset.
     */
    lateinit var dataBinding: DialogTwoForOneBinding
    val viewModel by lazy {
        TwoForOneGuideViewModel()
    }
    /**
     * Built during construction with a fragment that may be null. A failed payment leaves the
     * dialog open and silent.
     */
    val payHolder = DialogPayHolder(context, fragment).apply {
        callback = (object : DialogPayHolder.PayCallback {
            override fun onPaySuccess(payId: String?, code: Int) {
                this@TwoForOneDialog.dismiss()
                closeListener?.invoke()
            }

            override fun onPayFail(payId: String?, message: String?, code: Int) {

            }
        })
        listener = (object : DialogPayHolder.PopupListener {
            override fun shouldSkipPay(): Boolean {
                // True only when a loaded description says login is needed and the user is not
                // logged in.
                return viewModel.requiresLogin()
            }

        })
    }

    inner class TwoForOneActions {
        fun onCloseClick() {
            dismiss()
        }

        fun onPayClick() {
            Analytics.getInstance().onEvent(getContext(), "normalvip_cancelpay_popup_click")
            // Until a description has loaded, or if loading failed, getDescription is null and the
            // click only logs the event.
            viewModel.getDescription()?.let {
                payHolder.bindParams(
                    DialogPayHolder.PayParams(
                        it.dis_price, it.member_type.toString(),
                        1,
                        null,
                        PaySceneId.TYPE16.sceneId,
                        VideoShowUtil.getMemberDialogActionType(),
                        0,
                        DialogPayHolder.OrderApiType.TwoforOne
                    )
                )
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_two_for_one
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().onEvent(getContext(), "normalvip_cancelpay_popup_show")
    }

    override fun onCreate() {
        super.onCreate()
        dataBinding = DataBindingUtil.bind(popupImplView)!!
        dataBinding.click = TwoForOneActions()
        // Without LinkMovementMethod the click span would not receive taps. The highlight color
        // has zero alpha, so a tap shows no highlight.
        dataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.tvAgreement.highlightColor = Color.parseColor("#00ffffff")
        // setClickSpan applies to the last appended segment only, so just the agreement title is
        // white, underlined and opens the protocol.
        var ssb = SpanUtils()
        ssb.append("开通即视为同意")
            .append("《会员服务协议》")
            .setClickSpan(Color.parseColor("#FFFFFFFF"), true, this@TwoForOneDialog::openAgreement)
        dataBinding.tvAgreement.text = ssb.create()
        // The observer is attached before the request, so the first result is bound as soon as it
        // is posted.
        viewModel.getDescriptionLiveData().observe(this, this::bindDescription)
        viewModel.getOneByOneDesc(memberType)
    }

    private fun openAgreement(view: View) {
        ProtocolNavigator.openMemberProtocol(context)
    }

    private fun bindDescription(descResult: LiveDataResult<GetOneByOneDescBean>?) {
        // A null result, or a failed one with no data, leaves the views unchanged. Null text
        // fields become empty strings before HTML parsing.
        descResult?.getData()?.run {
            dataBinding.tvDays.text = Html.fromHtml(this.zj_days ?: "")

            // 原价
            var ssb = SpanUtils()
            ssb.append(Html.fromHtml(yuan_price ?: ""))
                .setStrikethrough()
            dataBinding.tvOriginalPrice.text = ssb.create()

            //几折优惠
            dataBinding.btnPay.text = this.dis_price_text ?: ""
            // 标题
            dataBinding.tvTitle.text = title
            dataBinding.tvHeaderTitle.text = title

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Logged on every dismiss, including the one after a successful payment.
        Analytics.getInstance().onEvent(getContext(), "normalvip_cancelpay_popup_close")
    }

    class TwoForOneGuideViewModel : BaseViewModel() {
        private val repository = RequestRepository()
        private val descriptionLiveData = MutableLiveData<LiveDataResult<GetOneByOneDescBean>>()

        fun requiresLogin(): Boolean {
            val description = descriptionLiveData.value?.getData()
            // For example, is_need_login 1 with is_login 0 gives true; with no data loaded it
            // gives false.
            return description != null && description.is_need_login == 1 && description.is_login == 0
        }

        fun getDescription() = descriptionLiveData.value?.getData()

        fun getOneByOneDesc(memberType: Int) {
            repository.loadMemberInfo(
                memberType.toString(),
                RequestManagerFailKT(
                    {
                        // A success stores the bean, while a failure stores null data with the
                        // error message, so later getDescription calls return null.
                        descriptionLiveData.value = LiveDataResult(it, true)
                    },
                    {
                        descriptionLiveData.value = LiveDataResult(null, false, it.getErrorMsg())
                    }
                )
            )

        }

        /**
         * Returns the mutable instance itself, which the dialog observes.
         */
        fun getDescriptionLiveData() = descriptionLiveData
    }
}
