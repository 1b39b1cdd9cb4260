/*
 * Holds the state two withdraw screens bind to and the requests they start. withdraw and
 * checkCaptcha answer through toasts or yiDunVerifyResult. The WeChat token, WeChat bind, phone
 * check and Alipay start report into app-wide LiveData of appViewModel, or into the Alipay auth
 * event, so other waiting screens learn the outcome. Among the fields, only ruleUrl is read here,
 * and only openUrlLive and yiDunVerifyResult are written here.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AlipayAuthHelper
import unnamed.RequestLauncher
import unnamed.ToastUtil
import unnamed.WechatLogin

/** State and requests of the two withdraw screens (gold ingots and red-packet cash). */
class RedPaperViewModel : BaseViewModel() {
    // gold ingot screen
    val userYbNum = MutableLiveData<String>()
    val ybToYuanText = MutableLiveData<String>()
    val guiZeUrl = MutableLiveData<String>()
    val wechatSelected = MutableLiveData<Boolean>()
    val withdrawEnabled = MutableLiveData<Boolean>()
    val shareResult = MutableLiveData<String>()

    // red-packet screen
    val isWechatChannel = MutableLiveData<Boolean>()
    val isAboveThreshold = MutableLiveData<Boolean>()
    val unlockStatus = MutableLiveData<Boolean?>()
    val withdrawButtonText = MutableLiveData<String>()
    val goldToYuanText = MutableLiveData<String>()
    val userGoldNumText = MutableLiveData<String>()
    val ruleUrl = MutableLiveData<String>()
    val todayWithdrawText = MutableLiveData<String>()
    val sjtxSwitch = MutableLiveData<Boolean>()
    val sjtxTodayLive = MutableLiveData<Boolean>()
    val openUrlLive = MutableLiveData<String>()

    /** Server answer to a captcha check; null when the check request failed. */
    val yiDunVerifyResult = MutableLiveData<YiDunVerifyModel.Result?>()

    /** Shows the rules page of the red-packet screen. */
    fun openRule() {
        // No rules page opens while ruleUrl is unset.
        ruleUrl.value?.let { openUrlLive.value = it }
    }

    /** kind "1" red-packet cash, "2" gold ingots; channel "1" WeChat, "2" Alipay. */
    fun withdraw(kind: String, id: String, channel: String, mode: String) {
        RequestLauncher.of(this).withdraw(kind, id, channel, mode, RequestManagerFailKT<WithdrawResult>({
            // The server's msg is preferred, with a fixed text when it is null.
            // refreshWithdrawLive then tells app-wide observers that a withdrawal went through. On
            // failure errorMsg is shown and nothing is posted.
            ToastUtil.show(it.msg ?: "提现成功")
            appViewModel().refreshWithdrawLive.value = true
        }, { ToastUtil.show(it.errorMsg) }))
    }

    fun checkCaptcha(validate: String?, captchaId: String) {
        // A null validate is sent as an empty string, so the request is still made.
        RequestLauncher.of(this).requestYiDunVerify(validate ?: "", captchaId,
            RequestManagerFailKT<YiDunVerifyModel.Result>({ yiDunVerifyResult.value = it }, { yiDunVerifyResult.value = null }))
    }

    /** Exchanges the WeChat authorisation code for the account's token; the answer goes to loginResult. */
    fun requestWechatToken(appId: String, secret: String, code: String, grantType: String) {
        WechatLogin.getInstance().requestToken(appId, secret, code, grantType) { info ->
            if (info != null) appViewModel().loginResult.value = info else ToastUtil.show("微信授权失败")
        }
    }

    fun bindWechat(openId: String, accessToken: String, unionId: String) {
        // Only openId and unionId are sent; accessToken is not passed on, and the other fields go
        // as empty strings.
        RequestLauncher.of(this).bindWechatInfo("", "", "", "", openId, "", unionId, RequestManagerFailKT({
            appViewModel().wechatBound.value = true
        }, { ToastUtil.show(it.errorMsg) }))
    }

    /** Checks the phone number YiDun verified; authStateLive tells the waiting screen the outcome. */
    fun verifyYiDun(token: String, accessToken: String) {
        RequestLauncher.of(this).requestYiDunPhoneAuth(token, accessToken, RequestManagerFailKT({
            // A failed backend check posts false rather than leaving the waiting screen without an
            // answer.
            appViewModel().authStateLive.value = true
        }, { appViewModel().authStateLive.value = false }))
    }

    /** Starts Alipay authorisation; the SDK's answer comes back through the Alipay auth event. */
    fun requestAlipayAuth() {
        RequestLauncher.of(this).getAliPayAuth(RequestManagerFailKT({
            val activity = ActivityUtils.getTopActivity()
            // Authorisation needs both the auth info and a foreground activity. If either is null,
            // nothing happens and no auth event follows.
            if (it != null && activity != null) AlipayAuthHelper.getInstance().auth(it.authInfo, activity)
        }, { ToastUtil.show(it.errorMsg) }))
    }
}
