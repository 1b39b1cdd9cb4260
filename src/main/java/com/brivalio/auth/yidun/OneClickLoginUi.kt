/*
 * Builds the two UnifyUiConfig objects that style the one-click login authorization page: a
 * centered dialog and a full-screen page. Each builder reads the screen size in dp and derives a
 * vertical step from it. Multiples of that step set both the SDK's Y offsets and the top margins
 * of two custom TextViews, a tips text and an alternate-number link. The link is the only custom
 * view wired to the caller's CustomViewListener. Only the full-screen config also takes a
 * LoginListener, can finish the calling Activity on resume, and reports analytics through
 * lifecycle and click callbacks.
 */
package com.brivalio.auth.yidun

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrilix.common.app.EventKeys
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.utils.LoginUiHelper
import unnamed.Analytics
import unnamed.AppConfigHolder

/**
 * 一键登录 UI 配置：弹窗样式与全屏样式各提供一份。
 */
object OneClickLoginUi {

    /** 弹窗样式 */
    fun buildDialogConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        val screenWidth = getScreenWidth(context)
        val screenHeight = getScreenHeight(context)
        // 弹窗宽度占屏幕 80%，高度占屏幕 60%
        val dialogWidth = (screenWidth * 0.8).toInt()
        // These sizes are in dp because getScreenWidth and getScreenHeight return dp, so a 360 x
        // 640 dp screen gives 288 x 384. The offset below is then (384 - 48) / 10 = 33 by integer
        // division, where 48 matches the navigation height set in the builder.
        val dialogHeight = (screenHeight * 0.6).toInt()

        // 根据纵向间隔重新计算 Y 轴偏移值
        val offset = (dialogHeight - 48) / 10

        // 提示文案
        val tipsTv = TextView(context)
        tipsTv.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        // Adds 3 dp, converted to pixels, between lines on top of the normal spacing.
        tipsTv.setLineSpacing(dpToPx(3f, context).toFloat(), 1f)
        tipsTv.setTextColor(Color.parseColor("#666666"))
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val tipsLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams margins are in pixels, so each dp value goes through dpToPx: 15 dp on each
        // side and 5 dp on top.
        tipsLp.setMargins(dpToPx(15f, context), dpToPx(5f, context), dpToPx(15f, context), 0)
        tipsLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTv.layoutParams = tipsLp

        val otherBtn = TextView(context)
        otherBtn.text = "其他手机认证"
        otherBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherBtn.setTextColor(Color.parseColor("#3882FF"))
        val btnLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // With offset 33 this top margin is 6 * 33 + 25 = 223 dp, past the login button's Y offset
        // of 35 + 4 * 33 = 167 plus its height of 39.
        btnLp.setMargins(
            0,
            dpToPx((offset * 6 + 25).toFloat(), context),
            0,
            0
        )
        btnLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherBtn.layoutParams = btnLp

        // The Y offsets step down one offset at a time: mask number 25 + 2 * offset, slogan 35 + 3
        // * offset, login button 35 + 4 * offset, which gives 91, 134 and 167 for offset 33. The
        // privacy checkbox starts unchecked. Both custom views are registered, as tipsTv and
        // other_btn, and only other_btn is passed the caller's listener while tipsTv gets null.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(16)
            .setHideLogo(true)
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(25 + offset * 2)
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(35 + offset * 3)
            .setLoginBtnText("一键认证")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(39)
            .setLoginBtnTextSize(16)
            .setLoginBtnTopYOffset(35 + offset * 4)
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://app.example/xieyi/yonghu/index.html?id=349")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://app.example/xieyi/yinsi/index.html?id=349")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30)
            .setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(20)
            .setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus")
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false)
            .setProtocolDialogMode(true)
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(otherBtn, "other_btn", 0, listener)
            .build(context)
    }

    /**
     * 全屏样式。
     * @param finishOnResume 为 true 时，授权页 onResume 时 finish 传入的 context 对应的 Activity
     */
    fun buildActivityConfig(
        context: Context,
        listener: LoginUiHelper.CustomViewListener,
        loginListener: LoginListener,
        finishOnResume: Boolean?
    ): UnifyUiConfig {
        val screenWidth = getScreenWidth(context)
        // Here the step comes from the full screen height rather than a dialog height, so a 640 dp
        // screen gives (640 - 48) / 10 = 59.
        val screenHeight = getScreenHeight(context)

        // 根据纵向间隔重新计算 Y 轴偏移值
        val offset = (screenHeight - 48) / 10

        // 提示文案
        val tipsTv = TextView(context)
        tipsTv.text = "为确保您的会员权益能正常使用\n请完成手机号码验证"
        tipsTv.setLineSpacing(dpToPx(3f, context).toFloat(), 1f)
        tipsTv.setTextColor(Color.parseColor("#2B2B2B"))
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tipsTv.gravity = Gravity.CENTER_HORIZONTAL
        tipsTv.paint.isFakeBoldText = true
        val tipsLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The text gets wide 60 dp side margins and a 53 dp top margin, each converted to pixels.
        tipsLp.setMargins(dpToPx(60f, context), dpToPx(53f, context), dpToPx(60f, context), 0)
        tipsLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTv.layoutParams = tipsLp

        val otherBtn = TextView(context)
        otherBtn.text = "使用其它号码登录"
        otherBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherBtn.paint.isFakeBoldText = true
        otherBtn.paint.isUnderlineText = true
        otherBtn.setTextColor(Color.parseColor("#2B2B2B"))
        val btnLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // For offset 59 the link's top margin is 35 + 4 * 59 = 271 dp. The login button's Y offset
        // below is 4 * 59 - 30 = 206 with a height of 50, so it ends at 256.
        btnLp.setMargins(0, dpToPx((35 + offset * 4).toFloat(), context), 0, 0)
        btnLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherBtn.layoutParams = btnLp

        // The mask number at 27 + 2 * offset and the slogan at 80 + 2 * offset use the same
        // multiple, so the slogan stays 53 below the number at any screen height (145 and 198 for
        // offset 59). The checkbox starts checked only when AppConfigHolder.appConfig is non-null
        // and its login_page_checkbox_ischeck is 1, so a null config leaves it unchecked. Dialog
        // mode is off, and the full dp screen size is passed through.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavigationTitle("会员开通成功")
            .setNavigationTitleColor(Color.parseColor("#0C0F1E"))
            .setNavigationIcon("yidun_activity_back")
            .setNavigationIconGravity(Gravity.START)
            .setNavigationIconMargin(0)
            .setHideLogo(true)
            .setMaskNumberColor(Color.parseColor("#2B2B2B"))
            .setMaskNumberSize(32)
            .setMaskNumberTypeface(Typeface.DEFAULT_BOLD)
            .setMaskNumberTopYOffset(27 + offset * 2)
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(80 + offset * 2)
            .setLoginBtnText("本机号码一键登录")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_activity_bg_auth_btn")
            .setLoginBtnWidth(320)
            .setLoginBtnHeight(50)
            .setLoginBtnTextSize(16)
            .setLoginBtnTopYOffset(offset * 4 - 30)
            .setLoginListener(loginListener)
            .setPrivacyTextStart("同意")
            .setPrivacyTextStartSize(13f)
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://app.example/xieyi/yonghu/index.html?id=349")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://app.example/xieyi/yinsi/index.html?id=349")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#2B2B2B"))
            .setPrivacyProtocolColor(Color.parseColor("#00C000"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(48)
            .setPrivacyMarginLeft(30)
            .setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(6)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(16)
            .setPrivacyCheckBoxHeight(16)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(AppConfigHolder.appConfig?.login_page_checkbox_ischeck == 1)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_activity_check_cus")
            .setUnCheckedImageName("yidun_activity_uncheck_cus")
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setLandscape(false)
            .setDialogMode(false, screenWidth, screenHeight, 0, 0, false)
            .setProtocolDialogMode(false)
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yidun_activity_translate_in", "yidun_activity_translate_out")
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(otherBtn, "other_btn", 0, listener)
            .setActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                override fun onResume(activity: Activity) {
                    // activity is the authorization page being resumed, while context is the
                    // caller, finished only when finishOnResume is exactly true, so null acts like
                    // false. The cast to Activity is evaluated on every resume before that flag is
                    // checked, so context must be an Activity. The isDestroyed test skips
                    // finishing a caller that is already destroyed.
                    if (!(context as Activity).isDestroyed && finishOnResume == true) {
                        context.finish()
                    }
                    // Runs on every resume of the page, not only the first time it is shown.
                    Analytics.getInstance().track(EventKeys.LOGIN, "One_click_login_show")
                }

                // The remaining lifecycle hooks do nothing, but the interface requires them.
                override fun onPause(activity: Activity) {}
                override fun onCreate(activity: Activity) {}
                override fun onStart(activity: Activity) {}
                override fun onStop(activity: Activity) {}
                override fun onDestroy(activity: Activity) {}
            })
            .setClickEventListener { viewType, code ->
                handleClickEvent(viewType, code)
            }
            .build(context)
    }

    // 按点击类型上报一键登录埋点：3 为返回，4 为点击
    private fun handleClickEvent(viewType: Int, code: Int) {
        // Only 3 (back) and 4 (click) are reported. Every other viewType value, and the code
        // argument, is ignored.
        when (viewType) {
            3 -> {
                Analytics.getInstance().track(EventKeys.LOGIN, "One_click_login_return")
            }
            4 -> {
                Analytics.getInstance().track(EventKeys.LOGIN, "One_click_login_click")
            }
        }
    }
}
