/*
 * Shared base for reward screens that pay out. The screen calls bindZfb to start Alipay binding,
 * verifyCaptcha or verifyPhone for the checks, and withdraw for the payout, and every outcome
 * comes back as LiveData. withdrawResultLiveData carries values of mixed types, so its observer
 * must branch on the type of each value. Callback is told to dismiss when binding cannot go ahead.
 */
package com.brivalio.v.show.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.brivalio.auth.yidun.YiDunAuthUtil
import com.garrilix.common.app.EventKeys
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.YIDunAuthBean
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AlipayAuthHelper
import unnamed.RequestLauncher

/** Withdrawal steps shared by reward screens: Alipay binding, captcha and phone checks, the withdrawal. */
open class WithdrawBaseViewModel : BaseViewModel() {
    open class Callback {
        open fun onDismiss() {}
    }

    /**
     * Set through setWithdrawCallback; until then, dismiss requests are dropped.
     */
    private var callback: Callback? = null

    /** WithdrawResult, YiDunVerifyModel.Result or a RequestError. */
    val withdrawResultLiveData = MutableLiveData<Any>()
    val verifyLiveData = MutableLiveData<YIDunAuthBean.Result?>()
    val withdrawStatusLiveData = MutableLiveData<Boolean>()

    fun setWithdrawCallback(callback: Callback) {
        this.callback = callback
    }

    /** Starts Alipay authorisation; without auth info there is nothing to bind and the screen closes. */
    fun bindZfb(activity: Activity) {
        RequestLauncher.of(this).getAliPayAuth(RequestManagerFailKT({
            // Both a null auth info and a failed request dismiss. Otherwise the SDK's answer
            // arrives through the Alipay auth event that NineLotteryViewModel observes.
            if (it != null) AlipayAuthHelper.getInstance().auth(it.authInfo, activity) else callback?.onDismiss()
        }, { callback?.onDismiss() }))
    }

    fun withdraw(money: String, withdrawId: String, type: String, prepay: String, payType: String) {
        RequestLauncher.of(this).lotteryWithdraw(money, withdrawId, type, prepay, payType, RequestManagerFailKT<WithdrawResult>({
                // The status is set before the result, so an observer of the result can already
                // read the status.
                withdrawStatusLiveData.value = true
                withdrawResultLiveData.value = it
            }, {
                withdrawStatusLiveData.value = false
                // On failure the error object itself is posted, which is why the result LiveData
                // is typed Any.
                withdrawResultLiveData.value = it
            }))
    }

    fun verifyCaptcha(activity: Activity, captchaId: String, verifyMode: String) {
        // The backend request runs only after the captcha validates; a closed or failed captcha
        // does nothing, because those listener methods are empty.
        showCaptcha(activity, captchaId, verifyMode) { validate ->
            RequestLauncher.of(this).requestYiDunVerify(validate, captchaId, RequestManagerFailKT<YiDunVerifyModel.Result>(
                { withdrawResultLiveData.value = it }, { withdrawResultLiveData.value = it }))
        }
    }

    /** One-click phone check; the verified number is confirmed by the backend. */
    fun verifyPhone(activity: Activity) {
        // Success goes to verifyLiveData, but a failed backend check goes to
        // withdrawResultLiveData like the other errors.
        YiDunAuthUtil.getInstance().startOnePassLogin(activity, { token, accessCode ->
            RequestLauncher.of(this).requestYiDunPhoneAuth(token, accessCode, RequestManagerFailKT<YIDunAuthBean.Result>(
                { verifyLiveData.value = it }, { withdrawResultLiveData.value = it }))
        }, "nine_lottery")
    }

    companion object {
        /** Runs the YiDun captcha and hands its validate string to onValidate. */
        fun showCaptcha(activity: Activity, captchaId: String, verifyMode: String, onValidate: (String) -> Unit) {
            // A new captcha is configured on every call and shown at once through validate().
            Captcha.getInstance().init(CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA
                      else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(object : CaptchaListener {
                    // A null validate is handed on as an empty string.
                    override fun onValidate(result: String?, validate: String?, msg: String?) = onValidate(validate ?: "")
                    override fun onError(code: Int, msg: String?) {}
                    override fun onReady() {}
                    override fun onClose(closeType: Captcha.CloseType?) {}
                })
                .debug(EventKeys.config.isDebug)
                .build(activity)).validate()
        }
    }
}
