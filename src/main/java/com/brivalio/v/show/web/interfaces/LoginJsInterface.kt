/*
 * Runs WeChat and Alipay sign-in for a web page and reports each outcome back to it as a
 * LoginResult. The page calls wxLogin or zfbLogin, which move to the UI thread. The WeChat path
 * waits for an app-wide share event carrying this instance's state, then chains access token, user
 * info and a server bind. The Alipay path fetches an auth string, runs the SDK on an io thread,
 * then binds the result. Final results are set on loginResultLiveData, whose observer calls
 * loginCallback and evaluates loginResult(json) in the page.
 */
package com.brivalio.v.show.web.interfaces

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.alipay.sdk.app.AuthTask
import com.google.gson.Gson
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.LoginResult
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ali.AuthResult
import com.garrilix.mvvm.net.networkApi
import com.tencent.mm.opensdk.modelbase.BaseResp

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.ExceptionHandle

import unnamed.AuthInfo
import unnamed.BindResult
import unnamed.SplashPrefs
import unnamed.ThreadUtils
import unnamed.WechatLogin

/**
 * host must be a ComponentActivity or a Fragment attached to an activity. Any other type throws
 * IllegalArgumentException in init.
 */
open class LoginJsInterface(var host: Any, var webView: WebView) {
    var loginCallback: LoginCallback? = null

    val TAG = "WebViewNewViewModel"
    val type_wx = 1  // 微信记录
    val type_zfb = 2 // 支付宝记录

    /**
     * String codes written into LoginResult. successCode_api and errorCode_success are both "0"
     * but fill different slots: the errorCode slot and the errCode slot.
     */
    val successCode_api = "0"
    val errorCode_api = "-1"
    val errorCode_user_cancel = "-2"
    val errorCode_success = "0"

    /**
     * Uses the Main dispatcher plus a SupervisorJob, so requestNoCheck launches run their
     * callbacks on the main thread, and one failed request does not cancel the others.
     */
    val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * The sink for final results. setValue needs the main thread; the coroutine and Rx paths that
     * write here both deliver on it.
     */
    val loginResultLiveData: MutableLiveData<LoginResult> = MutableLiveData()
    val request by lazy {
        NetworkRepository()
    }

    var context: Activity

    var randomStr = UUID.randomUUID().toString()

    /**
     * A random state, new for each instance, is sent with the WeChat request and compared in
     * isEquealRequest. Only the reply to this instance's own request is handled, so a reply
     * carrying another instance's "web_wx_login" plus a different UUID is ignored.
     */
    val login_wxlogin_state = "web_wx_login" + randomStr

    init {

        if (host is ComponentActivity) {
            this.context = host as ComponentActivity
        } else {
            if (host !is Fragment) {
                throw IllegalArgumentException("any 只能是Activity或者Fragment")
            }

            this.context = (host as Fragment).requireActivity()
        }


        // The owner is the host activity, even for a Fragment host. Results are delivered only
        // while that activity is at least started, and the observer is dropped when it is
        // destroyed.
        loginResultLiveData.observe(this.context as LifecycleOwner) {
            val jsonString = toJsonString(it)
            loginCallback?.loginResult(it)
            callJsLoginResult(jsonString)
        }

        // Handles WeChat auth replies, given as a map with state, code and errorCode. A null state
        // fails at the !! below. Three cases produce no reply to the page: ERR_OK with an empty
        // code, a matched error code outside the three handled ones, and a state that does not
        // match.
        val resultObserver = Observer<Map<String, Any>> {
            val state = it["state"] as String?
            Log.d(TAG, "微信授权回调 called with: state = $state")
            if (isEquealRequest(state!!)) {
                val code = it["code"] as String?
                val errorCode = it["errorCode"] as Int
                if (errorCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(code)) {
                    getWechatAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code!!, "authorization_code")
                } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    // Cancel and denial go straight to the page rather than through
                    // loginResultLiveData, so loginCallback never sees them.
                    val result = jsonResult(type_wx, false, errorCode_user_cancel, "用户取消", "" + errorCode)
                    callJsLoginResult(toJsonString(result))
                } else if (errorCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    val result = jsonResult(type_wx, false, errorCode_api, "用户拒绝授权", "" + errorCode)
                    callJsLoginResult(toJsonString(result))
                }
            }
        }

        if (host is ComponentActivity) {
            AppKT.instance.shareEvent().observeInActivity(host as ComponentActivity, resultObserver)
        } else if (host is Fragment) {
            AppKT.instance.shareEvent().observeInFragment(host as Fragment, resultObserver)
        }
    }

    /**
     * An exact string match against this instance's login_wxlogin_state.
     */
    fun isEquealRequest(state: String): Boolean {
        return if (login_wxlogin_state == state) true else false
    }

    /**
     * The first step of the WeChat chain. On success it passes the token and openid to
     * getWechatUserInfo. On failure it publishes a failed wx result carrying the mapped error
     * message and code.
     */
    fun getWechatAccessToken(appid: String, secret: String, code: String, grant_type: String) {
        requestNoCheck({
            networkApi().getWechatAccessToken(appid, secret, code, grant_type)
        }, {
                    Log.d(TAG, "1、获取微信accessToken用于获取微信用户信息")

                    getWechatUserInfo(it.accessToken, it.openid)
                }, {
                    Log.e(TAG, "1、获取微信accessToken失败" + it.errorMsg)
                    loginResultLiveData.setValue(jsonResult(type_wx, false, errorCode_api, it.errorMsg, it.errCode.toString()))
                })

    }

    //通过access_token, openId请求获取 微信用户信息
    private fun getWechatUserInfo(access_token: String, openid: String) {
        // The second step. It publishes the user info app-wide, starts the server bind, and stores
        // a non-empty openid. The bind's own callbacks produce the final result.
        requestNoCheck({
            networkApi().getWechatUserInfo(access_token, openid)
        }, {
            appViewModel().userInfoLiveData.setValue(it)
            Log.d(TAG, "2、获取微信用户信息 $it")
            bindWechatInfo(it.nickname, it.headimgurl, it.sex.toString(), it.province, it.openid, it.city, it.unionid)

            if (!TextUtils.isEmpty(it.openid)) {
                SplashPrefs.putString("KEY_WX_OPEN_ID", it.openid)
            }
        }, {
            Log.e(TAG, "2、获取微信用户信息失败")
            loginResultLiveData.setValue(jsonResult(type_wx, false, errorCode_api, it.errorMsg, it.errCode.toString()))
        })
    }

    @JavascriptInterface
    open fun loginResultForNative() {
        Log.d(TAG, "loginResultForNative() called")

        // Finishes the host activity with RESULT_OK so that its caller can react; for a Fragment
        // host this is the containing activity. The call is moved to the UI thread because
        // JavaScript calls arrive off it.
        ThreadUtils.runOnUiThread {

            context.setResult(Activity.RESULT_OK)
            context.finish()

        }
    }

    private fun bindWechatInfo(nickName: String, headImgUrl: String, sex: String, province: String, openId: String, city: String, unionId: String) {
        // The third step. On success it marks WeChat as bound in SplashPrefs and publishes the
        // single successful wx result. On failure it publishes a failed one.
        request.bindWechatInfo(nickName, headImgUrl, sex, province, openId, city, unionId,
                RequestManagerFailKT<BindResult>(onSuccess = {
                    SplashPrefs.putBoolean("IS_SUCCESS_WECHAT", true)
                    Log.d(TAG, "3、绑定微信用户成功 $it")
                    loginResultLiveData.setValue(jsonResult(type_wx, true, successCode_api, "微信登录成功", errorCode_success))
                }, onFail = {
                    Log.d(TAG, "3、绑定微信用户失败 ${it.errorMsg}")
                    loginResultLiveData.setValue(jsonResult(type_wx, false, errorCode_api, it.errorMsg, it.errCode.toString()))
                }))
    }

    private fun callJsLoginResult(content: String) {
        Log.d(TAG, content)
        webView.loadUrl("javascript:loginResult('$content')")
    }

    fun requestGetALiPayAuth(onSuccessCallback: (ALiAuthModel.Result?) -> Unit,
                             onFailedCallback: (RequestError) -> Unit = {}) {
        // Fetches the auth string from the server and hands the raw Result, which may be null, to
        // the caller.
        request.getAliPayAuth(RequestManagerFailKT({
            onSuccessCallback.invoke(it)
        }, {
            onFailedCallback.invoke(it)
        }))
    }


    private fun aliauth(authStr: String?, activity: Activity) {

        // AuthTask.authV2 blocks, so it runs on an io thread. Emitted results are observed on the
        // main thread, where onNext can call setValue.
        Observable.create(ObservableOnSubscribe<LoginResult> { emitter ->

            Log.d(TAG, "aliauth() called " + Thread.currentThread().name)
            val authInfoMap = AuthTask(activity).authV2(authStr, true)
            val authInfo = AuthResult(authInfoMap, true)
            val resultStatus: String = authInfo.resultStatus
            // 判断resultStatus 为“9000”且result_code
            // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authInfo.resultCode, "200")) {
                // 获取用户信息
                val aliPayInfo = AuthInfo().apply {
                    userId = authInfo.userId
                    alipayOpenId = authInfo.alipayOpenId
                    authCode = authInfo.authCode
                }

                Log.d("payV2", "authInfo = $authInfo")

                // 绑定支付宝用户信息到后台
                bindALiPayInfo(aliPayInfo.userId, aliPayInfo.alipayOpenId, aliPayInfo.authCode)

                // Success emits nothing and only completes. The zfb result comes from the
                // bindALiPayInfo call just above.
                emitter.onComplete()
            } else {
                // 授权失败
                Log.d("payV2", "authInfo = $resultStatus")

                // A failure emits one result, with the SDK memo as the message and the raw
                // resultStatus as errCode.
                Log.d(TAG, "支付宝授权失败" + authInfoMap)
                // 其他状态值则为授权失败
                emitter.onNext(jsonResult(type_zfb, false, errorCode_api, authInfo.memo, resultStatus))
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<LoginResult> {
                    override fun onSubscribe(d: Disposable) {
                        Log.d(TAG, "onSubscribe() called with: d = $d")
                    }

                    override fun onNext(t: LoginResult) {
                        Log.d(TAG, "onNext() called with: t = $t")
                        loginResultLiveData.setValue(t)
                    }

                    // Errors are only logged, so the page receives no result in this case.
                    override fun onError(e: Throwable) {
                        Log.d(TAG, "onError() called with: e = $e")
                    }

                    override fun onComplete() {
                        Log.d(TAG, "onComplete() called")
                    }
                })
    }

    interface LoginCallback {
        fun loginResult(loginResult: LoginResult)
    }

    /**
     * On success it marks Alipay as bound in SplashPrefs. Either way, exactly one zfb result is
     * published.
     */
    fun bindALiPayInfo(user_id: String, alipay_open_id: String, auth_code: String) {
        request.bindAliPay(user_id, alipay_open_id, auth_code,
                RequestManagerFailKT<BindResult>(onSuccess = {
                    SplashPrefs.putBoolean("IS_SUCCESS_ALIPAY", true)
                    Log.d(TAG, "2、绑定支付宝用户成功$it")
                    loginResultLiveData.setValue(jsonResult(type_zfb, true, successCode_api, "支付宝登录成功", errorCode_success))
                }, onFail = {
                    Log.d(TAG, "2、绑定支付宝用户失败" + it.errorMsg)
                    loginResultLiveData.setValue(jsonResult(type_zfb, false, errorCode_api, it.errorMsg, it.errCode.toString()))
                }
            ))
    }

    /**
     * [微信登录]
     * @param context
     */
    fun wxLogin(context: Context) {
        // Sends this instance's state so that the reply observed in init can be matched to this
        // request.
        WechatLogin.getInstance().login(context, login_wxlogin_state)
    }

    @JavascriptInterface
    fun wxLogin() {
        ThreadUtils.runOnUiThread {
            wxLogin(context)
        }
    }

    fun zfbLogin(activity: Activity) {
        requestGetALiPayAuth({
            Log.d(TAG, "1、获取支付宝授权串")
            // A null or empty auth string is only logged, so the page gets no result for this
            // attempt.
            if (it?.authStr != null && it?.authStr?.isNotEmpty() == true) {
                aliauth(it?.authStr, activity)
            } else {
                Log.e(TAG, "1、接口成功，支付宝授权串为null")
            }

        }, {
            Log.e(TAG, "1、获取支付宝授权串失败 " + it.errorMsg)
            loginResultLiveData.setValue(jsonResult(type_zfb, false, errorCode_api, it.errorMsg, it.errCode.toString()))
        })
    }

    @JavascriptInterface
    fun zfbLogin() {
        ThreadUtils.runOnUiThread {
            zfbLogin(context)
        }
    }

    /**
     * Any type other than type_wx is labelled "zfb". errCode is null unless it is passed in.
     */
    fun jsonResult(type: Int, isSuccess: Boolean, errorCode: String, errorMsg: String, errCode: String? = null): LoginResult {
        return LoginResult(type = if (type_wx == type) "wx" else "zfb", isSuccess, errorCode, errorMsg, errCode)
    }

    private fun toJsonString(result: Any): String {
        return Gson().toJson(result)
    }
}

/**
 *
 * 发起请求，成功回调 success，失败时打印日志并回调 error
 */
fun <T> LoginJsInterface.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job {
    // block is awaited inside runCatching. The result goes to success, or the exception is logged
    // and turned into an AppException by ExceptionHandle for error. Both callbacks run on the main
    // thread.
    return viewModelScope.launch {
        runCatching {
            block()
        }.onSuccess {
            success(it)
        }.onFailure { it ->
            it.message?.loge()
            it.printStackTrace()
            error(ExceptionHandle.handleException(it))
        }
    }
}
