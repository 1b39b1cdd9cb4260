/*
 * Drives an SMS login screen where the phone number and code live in the view model. Controller
 * validates them and asks the view model to send a code or log in. Observers turn the view model's
 * results into toasts, a countdown on the resend label and finishing the activity. The
 * launch_sms_position string is read from arguments or saved state in initView and written back in
 * onSaveInstanceState. It decides whether a successful login is posted as a LoginSuccessEvent or
 * written to the shared login status. initData binds Controller and the view model to the layout,
 * and setupProtocolText turns two fixed ranges of the agreement text into links to web pages.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf

import com.garrilix.common.app.EventKeys
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.CloseLoginEvent
import com.garrilix.common.event.LoginSuccessEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentMessageVerificationBinding
import com.brivalio.v.show.ui.dialog.LoginAgreeDialog
import com.brivalio.v.show.viewmodel.MessageVerificationViewModel

import org.greenrobot.eventbus.EventBus

import unnamed.AppConfigHolder
import unnamed.Analytics
import unnamed.PhoneValidator
import unnamed.StatusBarUtil
import unnamed.ViewBindingAdapter
import unnamed.ViewPaddingUtil

class MessageVerificationFragment : BaseDbFragment<MessageVerificationViewModel, FragmentMessageVerificationBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_message_verification
    }

    override fun onDestroyView() {
        mViewModel.resetCountdown()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Each result is ignored once the fragment is flagged destroyed. On success, a non-empty
        // launch_sms_position is posted in a LoginSuccessEvent, and an empty one sets the app-wide
        // login status instead. Either way the hosting activity is finished; failure only shows a
        // toast.
        mViewModel.loginResult().observe(viewLifecycleOwner) { success ->
            if (isFragmentDestroy) {
                return@observe
            }
            if (success) {
                ToastHelper.showToast("登录成功")
                Analytics.getInstance().track(EventKeys.LOGIN, "login_success_toast_show")
                if (!TextUtils.isEmpty(launchSmsPosition)) {
                    EventBus.getDefault().post(LoginSuccessEvent(true, launchSmsPosition))
                } else {
                    appViewModel.loginStatus().value = true
                }
                activity?.finish()
            } else {
                ToastHelper.showToast("登录失败")
            }
        }
        // Only a true codeSent value starts the view model's countdown, so no countdown runs after
        // a failed send.
        mViewModel.codeSent().observe(this) { sent ->
            if (isFragmentDestroy) {
                return@observe
            }
            if (sent) {
                mViewModel.startCountdown()
            }
        }
        // Drives the resend label from the remaining seconds. At 0 or below it resets the
        // countdown, enables the label and shows the plain resend text. Any positive value keeps
        // the label disabled and shows the seconds, e.g. 42 shows the resend text followed by
        // (42秒).
        mViewModel.countdown().observe(this) { seconds ->
            if (isFragmentDestroy) {
                return@observe
            }
            val binding = mDatabind
            if (seconds <= 0) {
                mViewModel.resetCountdown()
                binding.titleText.apply {
                    isEnabled = true
                    text = "重新获取"
                }
            } else {
                binding.titleText.apply {
                    isEnabled = false
                    text = "重新获取(${seconds}秒)"
                }
            }
        }
    }

    /**
     * Tag naming where SMS login was launched from. When it is empty, a successful login sets the
     * shared login status instead of posting an event.
     */
    private var launchSmsPosition: String = ""

    override fun initData() {
        mDatabind.apply {
            controller = Controller()
            viewModel = mViewModel
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Arguments take precedence, and saved state is read only when they give an empty value.
        launchSmsPosition = arguments?.getString("launch_sms_position", "") ?: ""
        if (TextUtils.isEmpty(launchSmsPosition) && savedInstanceState != null) {
            launchSmsPosition = savedInstanceState.getString("launch_sms_position", "")
        }
        // setupProtocolText also sets agreeChecked from config, which Controller.login depends on.
        setupStatusBar()
        setupProtocolText()
        bindBackActions()
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().track(EventKeys.LOGIN, "sms_login_show")
    }

    inner class Controller {
        /**
         * Checks run in order and stop at the first failure: empty phone, empty code, code shorter
         * than 4 characters, then the agreement box. A false box shows LoginAgreeDialog, whose
         * confirm callback ticks the box and then logs in. A null agreeChecked value is not equal
         * to false, so it logs in directly. The phone format is not checked here, only in
         * sendCode.
         */
        fun login() {
            Analytics.getInstance().track(EventKeys.LOGIN, "sms_login_click")
            val phone = mViewModel.phone().value ?: ""
            val code = mViewModel.code().value ?: ""
            when {
                phone.isEmpty() -> ToastHelper.showToast("请输入手机号")
                code.isEmpty() -> ToastHelper.showToast("请输入验证码")
                code.length < LENGTH_CODE -> ToastHelper.showToast("请输入4位验证码")
                mViewModel.agreeChecked().value == false -> {
                    LoginAgreeDialog.show(mActivity) {
                        mViewModel.agreeChecked().value = true
                        mViewModel.login(phone, code)
                    }
                }

                else -> mViewModel.login(phone, code)
            }
        }

        /**
         * Sends a code only for a non-empty number that PhoneValidator accepts. The countdown
         * starts later, when codeSent reports true.
         */
        fun sendCode() {
            val phoneNumber = mViewModel.phone().value ?: ""
            when {
                phoneNumber.isEmpty() -> ToastHelper.showToast("请输入手机号")
                !PhoneValidator.isValid(phoneNumber) -> ToastHelper.showToast("请输入正确的手机号")
                else -> mViewModel.sendCode(phoneNumber)
            }
        }

        /**
         * Activates the login button only when the typed code has at least 4 characters and the
         * stored phone at least 11. onPhoneTextChanged mirrors this with the roles swapped, so an
         * edit in either field re-evaluates both. Example: a 3-character code with an 11-digit
         * phone leaves the button inactive.
         */
        fun onCodeTextChanged(s: Editable) {
            val phoneLength = mViewModel.phone().value?.length ?: 0
            val codeText = s.toString()
            val isCodeValid = codeText.length >= LENGTH_CODE
            val isPhoneValid = phoneLength >= LENGTH_PHONE
            mDatabind.actionText.isActivated = isCodeValid && isPhoneValid
        }

        /**
         * The new phone text is checked against 11 characters and the stored code against 4.
         */
        fun onPhoneTextChanged(s: Editable) {
            val codeLength = mViewModel.code().value?.length ?: 0
            val phoneText = s.toString()
            val isPhoneValid = phoneText.length >= LENGTH_PHONE
            val isCodeValid = codeLength >= LENGTH_CODE
            mDatabind.actionText.isActivated = isPhoneValid && isCodeValid
        }
    }

    private fun setupStatusBar() {
        StatusBarUtil.setStatusBarTransparent(activity)
        StatusBarUtil.setStatusBarLightMode(activity)
        val flStatusBar = mDatabind.flStatusBar
        // Pads the status bar frame by the status bar height, so the content below it sits under
        // the transparent bar rather than behind it.
        ViewPaddingUtil.setPaddingTop(flStatusBar, StatusBarUtil.getStatusBarHeight(mActivity))
    }

    /**
     * Finishes the activity and posts CloseLoginEvent(true) so listeners on the event bus learn
     * that the login flow was closed.
     */
    private fun closePage() {
        activity?.finish()
        EventBus.getDefault().post(CloseLoginEvent(true))
    }

    private fun setupProtocolText() {
        // The agreement box starts checked only when the config flag equals 1. Any other value
        // leaves it unchecked, which makes login show the agreement dialog first.
        val checkState = AppConfigHolder.config.login_page_checkbox_ischeck == 1
        mViewModel.agreeChecked().value =checkState
        val titleText = mDatabind.titleText
        titleText.isActivated = true
        // The login button starts inactive until the text-change handlers see enough input in both
        // fields.
        mDatabind.actionText.isActivated = false
        val protocolText = mActivity.getString(R.string.message_verification_agree_protocol_text)
        val spannableString = SpannableString(protocolText)
        // Both spans colour and underline their range. The offsets are fixed character indices
        // into the string resource, so any change to its wording must move them too.
        val userAgreementClickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                openProtocolPage(KEY_PROTOCOL)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = mActivity.getColor(R.color.color_00C000)
                ds.isUnderlineText = true
            }
        }
        // Character range of the user agreement link in the protocol text
        spannableString.setSpan(userAgreementClickable, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyPolicyClickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                openProtocolPage(KEY_PRIVACY)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = mActivity.getColor(R.color.color_00C000)
                ds.isUnderlineText = true
            }
        }
        // Character range of the privacy policy link in the protocol text
        spannableString.setSpan(privacyPolicyClickable, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val subtitleText = mDatabind.subtitleText
        // LinkMovementMethod is required for taps on the ClickableSpan ranges to reach their
        // onClick.
        subtitleText.movementMethod = LinkMovementMethod.getInstance()
        subtitleText.text = spannableString
        // Transparent, so tapping a link shows no highlight background.
        subtitleText.highlightColor = Color.TRANSPARENT
    }

    /**
     * Does nothing once the activity is destroyed. Otherwise it picks the configured URL for the
     * key and falls back to a built-in URL when that config value is empty. It then opens the URL
     * in WebViewActivity with a title chosen by the key. Any key other than KEY_PROTOCOL is
     * treated as the privacy policy.
     */
    private fun openProtocolPage(key: Int) {
        if (mActivity.isDestroyed) {
            return
        }
        val configs = AppConfigHolder.config
        val loadUrl = if (key == KEY_PROTOCOL) {
            if (TextUtils.isEmpty(configs.protocol_url)) {
                "https://legal.example/xieyi/yonghu/index.html?id=349"
            } else {
                configs.protocol_url
            }
        } else {
            if (TextUtils.isEmpty(configs.conceal_url)) {
                "https://legal.example/xieyi/yinsi/index.html?id=349"
            } else {
                configs.conceal_url
            }
        }
        val title = if (key == KEY_PROTOCOL) "用户协议" else "隐私政策"
        val intent = Intent(mActivity, WebViewActivity::class.java)
        intent.putExtras(
            bundleOf(
                Pair("Url", loadUrl),
                Pair("Title", title),
                Pair("Task", "Login"),
                Pair("isShowClose", false)
            )
        )
        mActivity.startActivity(intent)
    }

    private fun bindBackActions() {
        val backImage = mDatabind.ivBack
        // The back icon tracks an analytics event before closing, while the system back callback
        // closes without tracking.
        ViewBindingAdapter.setOnClick(backImage) {
            Analytics.getInstance().track(EventKeys.LOGIN, "sms_login_return")
            closePage()
        }

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started. It is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                closePage()
            }

        })
    }

    companion object {
        /**
         * Minimum lengths used by the login checks and button activation. KEY_PRIVACY and
         * KEY_PROTOCOL choose the page in openProtocolPage.
         */
        private const val LENGTH_CODE = 4
        private const val LENGTH_PHONE = 11
        private const val KEY_PRIVACY = 0x02
        private const val KEY_PROTOCOL = 0x01
    }

    /**
     * Saves the tag so initView can restore it when the arguments lack it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("launch_sms_position", launchSmsPosition)
        super.onSaveInstanceState(outState)
    }
}
