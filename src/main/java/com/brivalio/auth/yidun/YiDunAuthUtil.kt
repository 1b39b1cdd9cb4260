/*
 * Runs a one-tap phone-number login through the QuickLogin SDK, and opens a verification-code page
 * whenever that login cannot finish. phonePrefetch stores two flags, initializes the SDK, picks a
 * full-activity or dialog UI from those flags, and prefetches the number. On success it sets
 * prefetchReady and, if asked, calls startOnePassLogin. That method gets a token and either passes
 * it to a callback or posts it to app-wide LiveData, and each failure path ends in
 * openVerification. All state lives in one lazily created singleton, so the flags from the latest
 * phonePrefetch call steer the later calls.
 */
package com.brivalio.auth.yidun

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garrilix.common.app.EventKeys
import com.garrilix.common.app.getAppEvents
import com.garrilix.common.model.videoshow.YiDunAuthModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.resources.ThemeResources
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.brivalio.v.show.ui.dialog.LoginAgreeDialog
import com.brivalio.v.show.ui.fragment.MessageVerificationFragment
import com.brivalio.v.show.ui.fragment.SMSVerificationFragment
import unnamed.Analytics
import unnamed.LogUtil

class YiDunAuthUtil private constructor() {
    private val TAG = YiDunAuthUtil::class.java.simpleName
    private var quickLogin: QuickLogin? = null
    /**
     * False selects the full-activity UI and MessageVerificationFragment, while true or null
     * selects the dialog UI and SMSVerificationFragment.
     */
    private var useMessageVerification: Boolean? = true
    private var finishAfterVerify: Boolean? = false
    /**
     * Only the prefetch success callback sets this, and startOnePassLogin goes straight to
     * verification while it is false.
     */
    private var prefetchReady: Boolean = false // 预取号状态

    /** 一键登录发起方式-前缀预取号-取号成功自动发起一键登录 */
    fun prefetchLogin(activity: Activity, oneClick: Boolean, position: String?) {
        // Relies on phonePrefetch's defaults, so each call resets the stored flags to true and
        // false and the dialog UI is used.
        phonePrefetch(activity, oneClick, position)
    }

    /** 一键登录发起方式-仅前缀预取号 */
    fun phonePrefetch(activity: Activity, startLogin: Boolean, position: String? = "", useMessageVerification: Boolean? = true, finishAfterVerify: Boolean? = false) {
        this.useMessageVerification = useMessageVerification
        this.finishAfterVerify = finishAfterVerify
        // The SDK is initialized again with the given activity on every call, before any UI config
        // or prefetch is applied.
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(activity, ThemeResources.QUICK_LOGIN_BUSINESS_ID)
        // 设置回调监听
        /** 昏版主题 */
        val uiConfig = if (useMessageVerification == false) {
            OneClickLoginUi.buildActivityConfig(activity, { context: Context?, view: View? ->
                Analytics.getInstance().track(EventKeys.ONE_CLICK_EVENT, "One_click_login_other")
                quickLogin?.quitActivity()
                openVerification(activity, position)
            }, object : LoginListener {
                // If the button's context is an Activity, agreeing in the dialog sets the privacy
                // state and clicks login again, so login goes on without a second tap; the method
                // returns true in every case.
                override fun onDisagreePrivacy(view: TextView?, btnLogin: Button?): Boolean {
                    if (btnLogin?.context is Activity) {
                        LoginAgreeDialog.show(btnLogin.context as Activity) {
                            quickLogin?.setPrivacyState(true)
                            btnLogin.performClick()
                        }
                    }
                    return true
                }
            }, finishAfterVerify)
            /** 常版主题 */
        } else {
            OneClickLoginUi.buildDialogConfig(activity) { context: Context?, view: View? ->
                quickLogin?.quitActivity()
                openVerification(activity, position)
            }
        }
        // The config is replaced on every call, so the UI follows whatever flags the most recent
        // call passed.
        quickLogin?.setUnifyUiConfig(uiConfig)
        // 预取号
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogUtil.log(TAG, "预取号失败: $msg")
                // When startLogin is false a failed prefetch only logs, and prefetchReady keeps
                // its earlier value.
                if (startLogin) {
                    openVerification(activity, position)
                }
            }

            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                LogUtil.log(TAG, "预取号成功")
                prefetchReady = true
                if (startLogin) {
                    startOnePassLogin(activity)
                }
            }
        })
    }

    /** activity必传 回调与直接打开互斥 */
    fun startOnePassLogin(activity: Activity, callback: ((String, String) -> Unit)? = null, position: String? = "") {
        if (prefetchReady) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    LogUtil.log(TAG, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    // Both values must be non-empty; if either is empty the user is sent to the
                    // verification page instead.
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                        // A non-empty position sends the token to the callback, and a null or
                        // empty one posts it to LiveData; for example, position "" (the default)
                        // posts to yiDunAuthLiveData.
                        if (!TextUtils.isEmpty(position)) {
                            callback?.invoke(YDToken, accessCode)
                        } else {
                            // This assignment uses LiveData's setValue, which is only allowed on
                            // the main thread.
                            getAppEvents().yiDunAuthLiveData.value = YiDunAuthModel(YDToken, accessCode)
                        }
                    } else {
                        openVerification(activity, position)
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    LogUtil.log(TAG, "onGetTokenError msg==" + msg)
                    quickLogin?.quitActivity()
                    openVerification(activity, position)
                }
            })
        } else {
            // Without a prefetched number, one-pass is skipped, the SDK page is closed and
            // verification opens.
            quickLogin?.quitActivity()
            openVerification(activity, position)
        }
    }

    fun openVerification(activity: Activity, position: String? = "", useMessageVerification: Boolean? = true, finishAfterVerify: Boolean? = false) {
        val bundle = Bundle()
        // The position may be null and is passed to the verification fragment under this key.
        bundle.putString("launch_sms_position", position)
        /** 打开不同的验证码页面。常版主题统一走 SMSVerificationFragment */
        val fragment: BaseDbFragment<*, *> = if (this.useMessageVerification == false) MessageVerificationFragment() else SMSVerificationFragment()
        BaseReplaceFragmentActivity.startFragment(fragment, activity, bundle)
        // 打开验证码页面后关闭当前页面
        if ((this.useMessageVerification == false && this.finishAfterVerify == true)
            || (useMessageVerification == false && finishAfterVerify == true)){
            activity.finish()
        }
    }

    fun openVerificationPage(activity: Activity, position: String?) {
        openVerification(activity, position)
    }

    companion object {
        private var instance: YiDunAuthUtil? = null

        private fun ensureInstance(): YiDunAuthUtil {
            // The first call creates the instance and caches it, and every later call returns that
            // same object.
            return instance ?: YiDunAuthUtil().also { instance = it }
        }

        /**
         * Synchronized here, so two threads calling at once cannot each create an instance.
         */
        @Synchronized
        fun getInstance(): YiDunAuthUtil = ensureInstance()
    }
}
