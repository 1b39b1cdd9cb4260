/*
 * Offers the web page a one-tap phone-number login through YiDunAuthUtil. Construction registers a
 * permission launcher on the host activity and prefetches the phone number. When the page calls
 * quickLogin, the call is throttled and then run on the UI thread. If SimChecker reports state 0,
 * it opens verification. Otherwise it checks the phone permission. Once the permission is held, or
 * the permission request returns, phoneVerify gets a token and number, sends them to
 * request.phoneLogin and toasts the result.
 */
package com.brivalio.v.show.jsinterface

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.EventKeys
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.auth.yidun.YiDunAuthUtil
import com.brivalio.v.show.web.interfaces.LoginJsInterface
import unnamed.Analytics
import unnamed.LogUtils
import unnamed.SimChecker
import unnamed.UpdatePolicy

class QuickLoginJsInterface(host: Any, webView: WebView) : LoginJsInterface(host, webView) {

    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so registration
     * happens in the constructor rather than on each quickLogin. The context must be a
     * FragmentActivity or the cast throws.
     */
    init {
        initPermission()
        initYiDunAuth()
    }

    fun destroy() {
    }

    companion object {
        private const val TAG = "QuickLoginJsInterface"
    }

    private fun initPermission() {
        permissionsLauncher =
            (context as FragmentActivity).registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                Log.d(TAG, "quickLogin222() called")
                phoneVerify()
            }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        YiDunAuthUtil.getInstance().phonePrefetch(context, false, TAG, false, true)
    }

    private fun phoneVerify() {
        // The callback receives the access token and phone number. The first lambda given to the
        // login request runs on success, tracking QUICK_LOGIN and showing a toast; the second runs
        // on failure.
        YiDunAuthUtil.getInstance().startOnePassLogin(context, { accessToken, phone ->
            LogUtils.d(TAG, "quick_click_login=$accessToken  $phone")

            request.phoneLogin(
                accessToken,
                phone,
                RequestManagerFailKT({
                    Analytics.getInstance().track(EventKeys.QUICK_LOGIN, "login_success_toast_show")
                    ToastHelper.show("登录成功")
                }) {
                    ToastHelper.show("登录失败")
                }
            )
        }, TAG)

    }

    private fun yiDunVerifyPhone() {
        Log.d(TAG, "quickLogin111() called")
        //检查READ_PHONE_STATE or READ_PHONE_NUMBERS 是否已授权
        val needRequests = ArrayList<String>()
        //是否有READ_PHONE_NUMBERS或者READ_PHONE_STATE的权限
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE

        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //没有授权，加入待申请列表
                needRequests.add(permission)
            }
        } catch (e: Exception) {
            // If the check throws, nothing is added, so the branch below goes straight to
            // phoneVerify.
            e.printStackTrace()
        }

        if (needRequests.isEmpty()) {
            Log.d(TAG, "quickLogin333() called")
            phoneVerify()
        } else {
            permissionsLauncher?.launch(needRequests.toTypedArray())
        }
    }

    @JavascriptInterface
    fun quickLogin() {
        // Returns at once when UpdatePolicy.tryAcquire refuses the "quickLogin" key, so rapid
        // repeat calls from the page are dropped.
        if (!UpdatePolicy.tryAcquire("quickLogin", 800)) {
            return
        }

        Log.d(TAG, "quickLogin() called")
        // JavascriptInterface methods are invoked on a WebView background thread, so the SIM
        // check, the verification UI and the permission launch are moved to the UI thread.
        context.runOnUiThread {
            val simState = SimChecker.getSimState(
                context
            )
            if (simState == 0) {
                YiDunAuthUtil.getInstance()
                    .openVerification(context, TAG, false, true)
            } else {
                yiDunVerifyPhone()
            }
        }
    }

}
