/*
 * Shows a centered XPopup that asks the user to accept the user agreement and privacy policy
 * before logging in. The companion show() closes any visible earlier instance, sizes the new one
 * to the screen width minus 72dp, and keeps it in a static field. When the popup is created, it
 * binds its layout and turns two fixed character ranges of a string resource into links. Each link
 * opens WebViewActivity with either a configured URL or a built-in fallback. Agree runs the
 * listener and then dismisses, while cancel only dismisses.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogLoginAgreeBinding
import unnamed.AppConfigHolder
import unnamed.DpUtil
import com.lxj.xpopup.XPopup
import unnamed.ScreenUtil

@SuppressLint("ViewConstructor")
class LoginAgreeDialog private constructor(private val mActivity: Activity, private val agreeListener: () -> Unit) :
        CenterPopupView(mActivity) {

    companion object {

        /**
         * This holds the last popup that show() built, so the next call can dismiss it while it is
         * still showing. That keeps at most one of these dialogs on screen.
         */
        private var currentPopup: BasePopupView? = null

        /**
         * 显示
         */
        fun show(
            mActivity: Activity,
            agreeListener: () -> Unit
        ) {
            currentPopup?.takeIf { it.isShow }?.dismiss()
            currentPopup = XPopup.Builder(mActivity).apply {
                // For example, a 1080px-wide screen at density 3 has 72dp = 216px removed, which
                // caps the popup at 864px.
                maxWidth(ScreenUtil.getScreenWidth(mActivity) - DpUtil.dpToPx(72))
            }.asCustom(
                LoginAgreeDialog(
                    mActivity,
                    { agreeListener.invoke() }
                )
            ).apply {
                show()
            }
        }
    }

    private var dataBinding: DialogLoginAgreeBinding? = null

    /**
     * 打开协议页
     */
    private fun openWebPage(type: Int) {
        // A click that arrives after the host activity is destroyed does nothing.
        if (mActivity.isDestroyed) {
            return
        }

        val appConfig = AppConfigHolder.config


        // Type 1 means the user agreement, and any other value means the privacy policy. A null or
        // empty configured URL falls back to the fixed link.
        val url = if (type == 1) {
            if (TextUtils.isEmpty(appConfig.protocol_url)) {
                "https://agreement.example/xieyi/yonghu/index.html?id=349"
            } else {
                appConfig.protocol_url
            }
        } else if (TextUtils.isEmpty(appConfig.conceal_url)) {
            "https://agreement.example/xieyi/yinsi/index.html?id=349"
        } else {
            appConfig.conceal_url
        }
        // The title uses the same type test as the URL, so the title always matches the page.
        val intent = Intent(mActivity, WebViewActivity::class.java).putExtras(
                bundleOf(
                        "Url" to url, "Title" to if (type == 1) {
                    "用户协议"
                } else {
                    "隐私政策"
                }, "Task" to "Login", "isShowClose" to false
                )
        )
        mActivity.startActivity(intent)
    }

    /**
     * 相关协议点击准备
     */
    private fun setAgreementSpan() {
        // The span ranges [7,13) and [14,20) are character offsets into this string resource.
        // Changing the text or a translation means updating them, or the links cover the wrong
        // characters.
        SpannableString(mActivity.getString(R.string.message_verification_dialog_agree_protocol_text)).apply agreement@{
            // This first range opens the user agreement. updateDrawState gives it the green
            // underlined look that marks it as a link.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebPage(1)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = mActivity.getColor(R.color.color_00C000)
                        ds.isUnderlineText = true
                    }
                }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // This second range opens the privacy policy and has the same link styling.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebPage(2)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = mActivity.getColor(R.color.color_00C000)
                        ds.isUnderlineText = true
                    }
                }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
            // highlight removes the tint shown while a link is pressed.
            dataBinding?.agreementView?.apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = this@agreement
                highlightColor = Color.TRANSPARENT
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_agree
    }

    override fun onCreate() {
        super.onCreate()

        dataBinding = DataBindingUtil.bind(popupImplView)
        dataBinding?.setClickHandler(ClickHandler())

        // This must run after binding, because the spans are attached to agreementView through
        // dataBinding.
        setAgreementSpan()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class ClickHandler {

        fun onCancelClick() {
            dismiss()
        }

        fun onAgreeClick() {
            // The listener runs while the popup is still showing, and the dismiss comes after it.
            agreeListener.invoke()
            dismiss()
        }

    }
}
