/*
 * Shows a centered popup that offers to withdraw a configured amount, either directly or after an
 * Alipay sign-in. A withdraw click either asks the view model for auth info or withdraws at once.
 * On the sign-in path, the auth info starts Alipay auth, and the result comes back through the app
 * event view model into alipayLogin. A successful login clears the sign-in flag and then
 * withdraws. LiveData observers bound to this dialog carry each step, and every handler does
 * nothing once the activity is destroyed.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.EventKeys
import com.garrilix.common.app.getEventViewModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogTargetWithdrawBinding
import com.brivalio.v.show.viewmodel.LoginViewModel
import unnamed.AlipayAuthHelper
import unnamed.AlipayAuthResult
import unnamed.Analytics
import unnamed.AppConfigModel
import com.lxj.xpopup.XPopup
import unnamed.ScreenUtil
import unnamed.UpdatePolicy

/**
 * withdrawResultListener receives the paid amount only after a successful withdrawal.
 * closeListener runs only from the close button, not when a successful withdrawal dismisses the
 * dialog.
 */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: AppCompatActivity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit
) :
    CenterPopupView(mActivity) {

    /**
     * Null until onCreate binds popupImplView, so it is read through safe calls.
     */
    private var binding: DialogTargetWithdrawBinding? = null

    /** Each dialog has its own LoginViewModel, so a new one starts without an earlier one's results. */
    private val viewModel = LoginViewModel()

    /**
     * Set as the layout's dialog variable in onCreate, so the layout's click bindings call these
     * methods.
     */
    inner class DialogActions {
        fun onWithdrawClick() {
            // When the policy refuses, the click does nothing at all: no event, no request.
            if (!UpdatePolicy.isAllowed()) {
                return
            }
            Analytics.getInstance().onEvent(EventKeys.appContext, "1yuanpopup-withdraw")
            // A null config or a false flag takes the direct withdraw path. When the flag is true,
            // requestAuthInfo starts the chain that ends in handleAlipayLogin calling withdraw.
            if (AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in == true) {
                viewModel.requestAuthInfo()
            } else {
                viewModel.withdraw()
            }
        }

        fun onCloseClick() {
            Analytics.getInstance().onEvent(EventKeys.appContext, "1yuanpopup-close")
            dismiss()
            closeListener.invoke()
        }
    }

    companion object {
        /**
         * The popup is sized to the screen width; the passed listeners are wrapped in lambdas that
         * just forward to them.
         */
        @JvmStatic
        fun show(
            mActivity: AppCompatActivity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit
        ) {
            val popup = XPopup.Builder(mActivity)
            popup.popupWidth(ScreenUtil.getScreenWidth(mActivity))
            popup.maxWidth(ScreenUtil.getScreenHeight(mActivity))
            val dialog = TargetWithdrawDialog(
                mActivity,
                { money -> withdrawResultListener.invoke(money) },
                { closeListener.invoke() })
            // asCustom hands the builder's size settings to the dialog, so it must come before
            // show.
            popup.asCustom(dialog)
            dialog.show()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_target_withdraw

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            dialog = DialogActions()
            // For example, rta_money "1" gives "1元", and a missing config or amount gives "0.00元".
            val moneyText = "${AppConfigModel.mAppConfigBean?.rta_money ?: "0.00"}元"
            val ssb = SpannableString(moneyText)
            val length = ssb.length
            // The string always ends with "元", so length - 1..length is a valid range and only that last
            // character gets size 27dp.
            ssb.setSpan(AbsoluteSizeSpan(27, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTips.text = ssb
            val loadAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            btnWithdraw.animation = loadAnimation
        }
        // Runs after binding so that the handlers can rely on the views and the view model already
        // existing.
        observeData()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Logged in doAfterShow, once the popup has finished showing, not when it is created.
        Analytics.getInstance().onEvent(EventKeys.appContext, "1yuanpopup-show")
    }


    private fun observeData() {
        viewModel.getAuthInfo().observe(this@TargetWithdrawDialog) {
            handleAuthInfo(it)
        }

        // Bound to the dialog's lifecycle, so a dismissed dialog no longer answers Alipay.
        getEventViewModel().getAlipayAuthEvent().observeInActivity(this@TargetWithdrawDialog) {
            handleAliPayResult(it)
        }

        viewModel.getAlipayLoginResult().observe(this@TargetWithdrawDialog) {
            handleAlipayLogin(it)
        }

        viewModel.getWithdrawResult().observe(this@TargetWithdrawDialog) {
            handleWithdrawResult(it)
        }
    }

    /**
     * A null bean counts as failure and leaves the dialog open for another try. On success,
     * rta_is_tx is set true, the amount (defaulting to "0.00") goes to the listener and a toast,
     * and the dialog dismisses.
     */
    private fun handleWithdrawResult(bean: TargetWithdrawResultBean?) {
        // When the activity is gone, a late result must not toast or dismiss.
        if (mActivity.isDestroyed) {
            return
        }
        if (bean != null) {
            Analytics.getInstance().onEvent(EventKeys.appContext, "1yuanpopup-withdraw-success")
            AppConfigModel.mAppConfigBean.setRta_is_tx(true)
            withdrawResultListener.invoke(bean.money ?: "0.00")
            ToastHelper.showToast("支付宝成功打款${bean.money ?: "0.00"}元", true)
            dismiss()
        } else {
            ToastHelper.showToast("支付宝打款失败，请重试")
        }
    }

    /**
     * On success the sign-in flag is cleared, so later clicks skip Alipay, and the withdrawal is
     * then requested at once. On failure two toasts show and nothing else happens.
     */
    private fun handleAlipayLogin(success: Boolean) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.showToast("支付宝登录${if (success) "成功" else "失败"}")
        if (success) {
            //授权成功后重置该状态
            Analytics.getInstance().onEvent(EventKeys.appContext, "1yuanpopup-alipay-success")
            AppConfigModel.mAppConfigBean.isIs_show_zfb_sign_in = false
            viewModel.withdraw()
        } else {
            ToastHelper.showToast("未授权成功，提现失败")
        }
    }

    private fun handleAuthInfo(authInfo: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        // The auth info may be null and is passed as is; the outcome returns through the Alipay
        // auth event observed in observeData.
        AlipayAuthHelper.getInstance().auth(authInfo, mActivity)
    }


    private fun handleAliPayResult(result: AlipayAuthResult) {
        if (mActivity.isDestroyed) {
            return
        }
        // Forwards the three Alipay fields in order; the login outcome comes back through
        // getAlipayLoginResult.
        viewModel.alipayLogin(result.getResultStatus(), result.getAuthCode(), result.getResultCode())
    }

}
