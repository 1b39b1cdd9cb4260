/*
 * Runs a one-tap phone login for the given Activity. The constructor starts a number prefetch.
 * quickLogin then posts a check that either opens the verification page directly or first asks for
 * the phone permission. Once that permission is held, startOnePassLogin yields tokens that
 * phoneLogin exchanges, with a toast on success or failure. A denied permission ends the flow
 * without any message.
 */
package com.brivalio.v.show.ui.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.garrilix.common.app.EventKeys
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.auth.yidun.YiDunAuthUtil
import unnamed.Analytics
import unnamed.PermissionChecker
import unnamed.ThreadHelper

class VipHelper(val context: Activity) {
    private val TAG = "VipHelper"

    init {
        initYiDunAuth()
    }

    private fun initYiDunAuth() {
        YiDunAuthUtil.getInstance().phonePrefetch(context, false, TAG, false)
    }

    fun quickLogin() {
        Log.d(TAG, "quickLogin() called")
        // The helper is passed in, so tryQuickLogin reads its context and TAG through that
        // reference.
        ThreadHelper.post { tryQuickLogin(this) }
    }

    private fun tryQuickLogin(vipHelper: VipHelper) {
        // Only a result of 0 opens the verification page; any other value goes through the
        // permission request first.
        if (PermissionChecker.check(vipHelper.context) == 0) {
            YiDunAuthUtil.getInstance().openVerificationPage(
                vipHelper.context,
                vipHelper.TAG
            )
        } else {
            vipHelper.requestLoginPermissions()
        }
    }

    private fun requestLoginPermissions() {
        Log.d(TAG, "quickLogin777() called")
        val requestPermissionList = ArrayList<String>()
        // From API 30 (R) the phone-number permission is requested; below it, the read-phone-state
        // permission is requested.
        val readPhoneStatePermission: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
        // If the check throws, the permission is not added, the list stays empty and phoneVerify
        // runs at once.
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    readPhoneStatePermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionList.add(readPhoneStatePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (requestPermissionList.isEmpty()) {
            phoneVerify()
        } else {
            val utils = PermissionUtils.permission(*requestPermissionList.toTypedArray())
            utils.callback(object : PermissionUtils.SimpleCallback {

                override fun onGranted() {
                    phoneVerify()
                }

                override fun onDenied() {}
            })

            utils.request()
        }
    }

    private fun phoneVerify() {
        YiDunAuthUtil.getInstance().startOnePassLogin(context, { token, accessToken ->
            val activity = context as FragmentActivity
            if (!activity.isDestroyed) {
                NetworkRepository().phoneLogin(token, accessToken, RequestManagerFailKT({ result ->
                    Analytics.getInstance().log(EventKeys.mApp, "login_success_toast_show")
                    ToastHelper.show("登录成功")
                }, {
                    ToastHelper.show("登录失败")
                }))
            }
        }, TAG)
    }
}
