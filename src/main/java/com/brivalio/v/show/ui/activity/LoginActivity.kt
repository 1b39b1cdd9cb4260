/*
 * Drives the login page. Phone one-click login and WeChat login both end in loggedIn, which saves
 * the uid and leaves for the main screen. The SMS page reports back through a LoginSuccessEvent
 * tagged with TAG. A tap on either login first passes afterAgreement, which makes sure the
 * agreement box is ticked. WeChat results arrive through the app's shareEvent and are accepted
 * only when they carry this page's wxState. Every way out goes through toMain, which records that
 * the page has been passed. The EventBus registration runs from initView to onDestroy.
 */
package com.brivalio.v.show.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brivalio.auth.yidun.YiDunAuthUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ActivityLoginBinding
import com.brivalio.v.show.ui.dialog.LoginAgreeDialog
import com.brivalio.v.show.web.NormalWebActivity
import com.garrilix.common.app.AppKT
import com.garrilix.common.event.LoginSuccessEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.net.networkApi
import com.garrilix.splash.activity.MainActivity
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BindResult
import unnamed.ReloadManager
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.StatusBarUtil
import unnamed.ViewPaddingUtil
import unnamed.WechatLogin
import java.util.UUID

/**
 * The new user's login page: the new-user money, one-click phone login (falling back to the SMS
 * page), WeChat login below it, the agreement to tick first, and a way to skip. Logging in or
 * skipping goes on to the main screen, and the page is not offered again.
 */
class LoginActivity : BaseDbActivity<BaseViewModel, ActivityLoginBinding>() {
    private val repository = NetworkRepository()
    /**
     * The random suffix makes the state unique to this activity instance, so a WeChat result meant
     * for another login is ignored by onWechatAuth.
     */
    private val wxState = "login_wx_login" + UUID.randomUUID()

    override fun layoutId() = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        StatusBarUtil.setStatusBarTransparent(this)
        ViewPaddingUtil.setPaddingTop(mDatabind.flStatusBar, StatusBarUtil.getStatusBarHeight(this))
        // The amount is shown exactly as the config gives it, and "0.00" is shown when it is
        // missing.
        mDatabind.tvMoney.text = ShortPlayConfigHolder.config.rta_money ?: "0.00"
        // The box starts ticked only when the config value is exactly 1.
        mDatabind.cbAgreeProtocol.isChecked = ShortPlayConfigHolder.config.login_page_checkbox_ischeck == 1
        setupProtocolText()
        // Prefetches for the one-click login before the user taps, under the same TAG that
        // phoneLogin later uses.
        YiDunAuthUtil.getInstance().phonePrefetch(this, false, TAG, false, false)
        mDatabind.dctvFirstLogin.setOnClickListener { afterAgreement(::phoneLogin) }
        mDatabind.sclSecondLogin.setOnClickListener { afterAgreement { WechatLogin.getInstance().login(this, wxState) } }
        // Skipping logs nobody in, but it still goes through toMain and so is recorded like a
        // login.
        mDatabind.tvBtnJump.setOnClickListener { toMain() }
        // Every share result reaches onWechatAuth, which filters out anything that is not this
        // page's login.
        AppKT.instance.shareEvent().observeInActivity(this) { onWechatAuth(it) }
    }

    /**
     * With the box ticked, the login runs at once. Otherwise the agreement dialog's callback ticks
     * the box and then runs the same login, so the user does not tap again.
     */
    private fun afterAgreement(login: () -> Unit) {
        if (mDatabind.cbAgreeProtocol.isChecked) {
            login()
        } else {
            LoginAgreeDialog.show(this) {
                mDatabind.cbAgreeProtocol.isChecked = true
                login()
            }
        }
    }

    private fun phoneLogin() {
        // The one-pass SDK returns a token and an access code, which go to the backend. Success
        // continues to loggedIn, and failure toasts the backend's errorMsg.
        YiDunAuthUtil.getInstance().startOnePassLogin(this, { token, accessCode ->
            repository.phoneLogin(token, accessCode, RequestManagerFailKT<BindResult>(::loggedIn) {
                ToastHelper.showToast(it.errorMsg)
            })
        }, TAG)
    }

    private fun onWechatAuth(result: Map<String, Any>) {
        val code = result["code"] as? String
        // The result needs this page's state, an errorCode equal to the Int 0, and a non-empty
        // code; anything else returns silently.
        if (result["state"] != wxState || result["errorCode"] != 0 || code.isNullOrEmpty()) return
        lifecycleScope.launch {
            // The code is exchanged for an access token and then for the user's profile. An
            // exception in either call lands in onFailure with a single toast.
            runCatching {
                val token = networkApi().getWechatAccessToken(getString(R.string.wechat_app_id), WECHAT_SECRET, code, "authorization_code")
                networkApi().getWechatUserInfo(token.accessToken, token.openid)
            }.onSuccess {
                // The profile goes to the backend with sex sent as text. The flag
                // IS_SUCCESS_WECHAT is set only after the bind succeeds.
                repository.bindWechatInfo(
                    it.nickname, it.headimgurl, it.sex.toString(), it.province, it.openid, it.city, it.unionid,
                    RequestManagerFailKT<BindResult>({ result ->
                        SplashPrefs.putBoolean("IS_SUCCESS_WECHAT", true)
                        loggedIn(result)
                    }) { error -> ToastHelper.showToast(error.errorMsg) })
            }.onFailure { ToastHelper.showToast("微信登录失败") }
        }
    }

    private fun loggedIn(result: BindResult) {
        // The uid is saved only when the backend returns one; the page still moves on without it.
        result.uid?.let { ReloadManager.getInstance().saveUid(it) }
        ToastHelper.showToast("登录成功")
        toMain()
    }

    /** The SMS page logged the user in for this page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        // Only a successful event tagged with this page's TAG counts, so logins made from other
        // pages do not close this one.
        if (event.success && event.position == TAG) toMain()
    }

    private fun toMain() {
        // The flag is written before leaving, so it is recorded on every path that reaches toMain.
        SplashPrefs.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login page, so Back from the main screen does not return to it.
        finish()
    }

    private fun setupProtocolText() {
        val text = SpannableString(getString(R.string.message_verification_dialog_agree_protocol_text))
        // The spans cover characters 7–12 and 14–19 of the resource text, since the end index is
        // exclusive. Rewording the string, or a translation shorter than 20 characters, moves the
        // links or makes setSpan throw.
        text.setSpan(ProtocolSpan(true), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ProtocolSpan(false), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        mDatabind.tvProtocolName.movementMethod = LinkMovementMethod.getInstance()
        // The transparent highlight stops a coloured box flashing over a link when it is tapped.
        mDatabind.tvProtocolName.highlightColor = Color.TRANSPARENT
        mDatabind.tvProtocolName.text = text
    }

    /** A link to the user agreement (user) or the privacy policy. */
    private inner class ProtocolSpan(private val user: Boolean) : ClickableSpan() {
        override fun onClick(widget: View) {
            val config = ShortPlayConfigHolder.config
            // The link opens nothing when the chosen config URL is null or empty.
            val url = if (user) config.protocol_url else config.conceal_url
            if (!TextUtils.isEmpty(url)) NormalWebActivity.start(this@LoginActivity, url, if (user) "用户协议" else "隐私政策", true)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(R.color.color_00C000)
            ds.isUnderlineText = true
        }
    }

    override fun onDestroy() {
        // Unregistering here matches the registration in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LoginActivity"
        private const val WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET"
    }
}
