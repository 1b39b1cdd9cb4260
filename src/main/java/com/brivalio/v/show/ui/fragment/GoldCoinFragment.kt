/*
 * Drives a withdrawal screen with a three-column grid of tiers from the shared app view model, a
 * choice between WeChat and Alipay, and a chain of checks before the withdraw request. Observers
 * registered in createObserver bring the data in. onUserYbResult fills the grid and copies the
 * first tier's fields into fragment state (selectedId, money, captchaId, verifyMode, verifyPhone),
 * and item clicks overwrite that state. A withdraw click checks the amount and the daily count,
 * makes sure the chosen payout account is bound, then lets proceedWithdraw pick a captcha, a phone
 * one-click check, an explanatory dialog or a direct submit. Captcha and phone-check outcomes come
 * back through LiveData and end in submitWithdraw.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.app.EventKeys
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.getAppEvents
import com.garrilix.common.dialog.WithdrawVerifyDialog
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.YiDunAuthModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.auth.yidun.YiDunAuthUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.databinding.FragmentGoldCoinBinding
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdConfig
import unnamed.AdHelper
import unnamed.Analytics
import unnamed.LogUtil
import unnamed.LoginInfo
import unnamed.ShareHelper
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.ToastUtil
import unnamed.WechatLogin

/**
 * 金币提现页面
 */
class GoldCoinFragment : BaseDbFragment<RedPaperViewModel, FragmentGoldCoinBinding>() {

    /**
     * Its data list is also where a click reads the picked tier from.
     */
    private val goldCoinAdapter: GoldCoinAdapter by lazy { GoldCoinAdapter() }
    private val TAG = "GoldCoinFragment"
    /**
     * Holds the toString of the last tier list shown, so onUserYbResult skips refilling the grid
     * when an identical list arrives; submitWithdraw clears it so the next list after a withdrawal
     * is always applied.
     */
    private var lastYbListJson = ""

    // 当前选中档位
    private var selectedYb: RedPaperModel.Result.LList.UserYb? = null

    // 提现相关状态
    private var money: Double = 0.0
    /**
     * Parsed from the server's ybToYuan text and compared with the tier's money in
     * onWithdrawClick, which refuses a tier whose money is larger.
     */
    private var ybToYuan: Double = 0.0
    /**
     * Comes from payNum2; zero or less blocks a withdrawal click.
     */
    private var payNum = 0
    private var selectedId = ""
    /**
     * Set after the first prefetch so later non-release calls to startYiDunAuth do not repeat it.
     */
    private var authStarted = false
    /**
     * True from checkPhonePermission until onWechatBindResult consumes a passed check, so
     * auth-state updates not started here never submit a withdrawal.
     */
    private var phoneCheckStarted = false
    /**
     * Remembers that the previous tier was under the minimum, so moving to a valid tier clears the
     * WeChat choice once.
     */
    private var balanceInsufficient = false

    // 验证码
    private var captchaId = ""
    /**
     * Only "MODE_CAPTCHA" selects the visible captcha mode in startCaptcha; any other value,
     * including empty, selects the no-sense mode.
     */
    private var verifyMode = ""
    /**
     * Only an isVerifyPhone value of 1 makes this true.
     */
    private var verifyPhone = false
    /**
     * Comes from the list result and takes priority over verifyPhone in proceedWithdraw.
     */
    private var verifyCaptcha = false
    private var captchaListener: CaptchaListener? = null

    // READ_PHONE_STATE 权限
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // 1. 验证结果
        mViewModel.yiDunVerifyResult.observe(viewLifecycleOwner) { onVerifyResult(it) }
        // 2. 提现列表
        appViewModel().redPaperResult.observeInFragment(this) { onUserYbResult(it) }
        // 3. 授权码 → 微信登录
        appViewModel().authCodeResult.observeInFragment(this) { onAuthCode(it) }
        // Share requests from the view model go to the share helper with the hosting activity.
        mViewModel.shareResult.observe(viewLifecycleOwner) { onShareResult(it) }
        // 4. 微信登录成功 → 绑定
        appViewModel().loginResult.observeInFragment(this) { onLoginResult(it) }
        // 5. YiDun 授权结果 → 登录
        getAppEvents().yiDunAuthLiveData.observeInFragment(this) { onYiDunAuthResult(it) }
        // 6. 手机号验证通过 → 提现
        appViewModel().authStateLive.observeInFragment(this) { onWechatBindResult(it) }
    }

    override fun initData() {
        // Built only once, so repeated initData calls keep the same listener that startCaptcha
        // passes to the SDK.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                // Only logs; closing the captcha resets no withdrawal state.
                override fun onClose(closeType: Captcha.CloseType?) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtil.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtil.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtil.d(TAG, "YiDunVerify onClose loading关闭")
                        }
                        else -> {}
                    }
                }

                override fun onError(errorCode: Int, msg: String?) {
                    LogUtil.d(TAG, "YiDunVerify code = $errorCode msg = $msg")
                }

                override fun onReady() {
                    LogUtil.d(TAG, "YiDunVerify onReady")
                }

                // The validate token goes to the server with the tier's captchaId even when empty;
                // the server's answer returns through yiDunVerifyResult and onVerifyResult decides
                // what follows, so the toast here is only local feedback.
                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    LogUtil.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    mViewModel.checkCaptcha(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(TAG, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtil.d(TAG, "YiDunVerify 验证失败 ")
                        ToastUtil.showShort("验证失败")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.viewModel = mViewModel

        // 权限请求回调
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> onPermissionResult(granted) }

        // 如果已经授予权限，直接初始化 YiDun SDK
        if (ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // With permission already held, a prefetch without release runs once at start.
            startYiDunAuth(needVerify = false, release = false)
        }

        initRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        mDatabind.rvRedPaper.setup(GridLayoutManager(context, 3), goldCoinAdapter, false)

        // A click copies the tier's fields into the state that proceedWithdraw and submitWithdraw
        // read, then marks only that item selected.
        goldCoinAdapter.setOnItemClickListener { _, _, position ->
            val items = goldCoinAdapter.data
            selectedYb = items[position]
            selectedId = items[position].id.toString()
            money = items[position].money
            captchaId = items[position].captchaId
            verifyMode = items[position].verifyMode
            verifyPhone = items[position].isVerifyPhone == 1

            updateWithdrawState(items[position].money)

            items.forEach { it.setSelect(false) }
            items[position].setSelect(true)
            goldCoinAdapter.notifyDataSetChanged()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_gold_coin

    // ==================== 事件处理方法 ====================

    private fun onVerifyResult(result: YiDunVerifyModel.Result?) {
        // A passed server check leads to the phone check when the tier asks for one, else straight
        // to submission; a null result counts as failure.
        if (result?.result == true) {
            if (verifyPhone) {
                checkPhonePermission()
            } else {
                submitWithdraw()
            }
        } else {
            ToastUtil.showShort("验证失败")
        }
    }

    private fun onUserYbResult(result: RedPaperModel.Result) {
        if (isFragmentDestroy()) return
        // An empty list leaves the previous grid and selection untouched.
        if (result.lList.userYbList.isEmpty()) return

        verifyCaptcha = result.isVerifyCaptcha
        mViewModel.userYbNum.value = result.userYbNum
        // For example, ybToYuan "1.5" shows as "≈1.5元".
        mViewModel.ybToYuanText.value = "≈" + result.ybToYuan + "元"
        mViewModel.guiZeUrl.value = result.ybGuiZeUrl
        ybToYuan = result.ybToYuan.toDouble()
        payNum = result.payNum2

        // The header values above always update, but the grid and default tier reset only when the
        // list text changes, so a refresh with the same list keeps the user's current selection.
        val newJson = result.lList.userYbList.toString()
        if (lastYbListJson == newJson) return
        lastYbListJson = newJson

        // 填充档位
        goldCoinAdapter.setList(result.lList.userYbList)
        goldCoinAdapter.data[0].setSelect(true)
        goldCoinAdapter.notifyDataSetChanged()

        // 默认选中第一个档位
        val defaultYb = result.lList.userYbList[0]
        selectedYb = defaultYb
        selectedId = defaultYb.id.toString()
        money = defaultYb.money
        captchaId = defaultYb.captchaId
        verifyMode = defaultYb.verifyMode
        verifyPhone = defaultYb.isVerifyPhone == 1

        updateWithdrawState(defaultYb.money)
    }

    private fun onAuthCode(code: String) {
        if (isFragmentDestroy()) return
        // The code from WeChat authorization is exchanged for a token through the view model.
        mViewModel.requestWechatToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
    }

    private fun onLoginResult(result: LoginInfo) {
        if (isFragmentDestroy()) return
        // The login's openId, accessToken and unionId bind the WeChat account used for payouts.
        mViewModel.bindWechat(result.openId, result.accessToken, result.unionId)
    }

    private fun onYiDunAuthResult(bean: YiDunAuthModel) {
        if (isFragmentDestroy()) return
        // The one-click check's tokens are sent to the server through the view model.
        mViewModel.verifyYiDun(bean.token, bean.accessToken)
    }

    private fun onWechatBindResult(bound: Boolean?) {
        // A withdrawal follows a passed phone check only when this screen started it
        // (checkPhonePermission sets phoneCheckStarted and writes IS_RED_PAPER_WITH_DRAW false),
        // and only once per check.
        if (bound == true && phoneCheckStarted && !SplashPrefs.getBoolean("IS_RED_PAPER_WITH_DRAW")) {
            // Cleared before submitting so a second true value cannot send a duplicate withdrawal.
            phoneCheckStarted = false
            submitWithdraw()
        }
    }

    private fun onShareResult(platform: String) {
        if (isFragmentDestroy()) return
        ShareHelper.instance().share(platform, activity)
    }

    private fun onPermissionResult(granted: Boolean) {
        // Denial only warns; the flow still continues to the prefetch below.
        if (!granted) {
            ToastUtil.showLong("缺少该权限可能导致一键验证失败!")
        }
        // release = true prefetches even when permission is denied, or the SDK was initialized
        // before, and goes on to the one-click check.
        startYiDunAuth(needVerify = false, release = true)
    }

    // ==================== 业务方法 ====================

    private fun updateWithdrawState(moneyValue: Double) {
        // Tiers below 0.3 disable the button and clear the WeChat choice; for example, picking 0.2
        // disables it, then picking 1.0 enables it and clears WeChat once more because
        // balanceInsufficient was true, while moving between two valid tiers keeps the choice.
        if (moneyValue < 0.3) {
            mViewModel.wechatSelected.value = false
            mViewModel.withdrawEnabled.value = false
            balanceInsufficient = true
        } else {
            if (balanceInsufficient) {
                mViewModel.wechatSelected.value = false
            }
            mViewModel.withdrawEnabled.value = true
            balanceInsufficient = false
        }
    }

    private fun checkPhonePermission() {
        val activity = activity ?: return
        // Written false so onWechatBindResult accepts the next passed check as one started here.
        SplashPrefs.putBoolean("IS_RED_PAPER_WITH_DRAW", false)
        phoneCheckStarted = true

        // 检查是否已有 READ_PHONE_STATE 权限
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 已有权限，启动一键验证流程
            startYiDunAuth(needVerify = true, release = true)
        } else {
            // 没有权限，请求
            permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    private fun startYiDunAuth(needVerify: Boolean, release: Boolean) {
        // A detached fragment has no activity, and the call does nothing.
        val activity = activity ?: return
        if (needVerify) {
            // 权限已授予 → 启动一键验证流程
            YiDunAuthUtil.getInstance().openVerification(activity)
        } else {
            // 只初始化一次 SDK；release 时每次都预取号并发起一键验证
            if (!authStarted || release) {
                // With release false this prefetches only on the first call; with release true it
                // runs every time.
                YiDunAuthUtil.getInstance().phonePrefetch(activity, release)
                authStarted = true
            }
        }
    }

    private fun proceedWithdraw() {
        // Captcha wins when both checks are required; a tier marked isBig shows the dialog first,
        // where type 2 leads to the captcha and type 1 to the phone check.
        if (verifyCaptcha) {
            val bean = selectedYb
            if (bean != null && bean.isBig) {
                showVerifyDialog(2)
            } else {
                startCaptcha()
            }
        } else if (verifyPhone) {
            val bean = selectedYb
            if (bean != null && bean.isBig) {
                showVerifyDialog(1)
            } else {
                checkPhonePermission()
            }
        } else {
            // With neither check required, the request goes out at once.
            submitWithdraw()
        }
    }

    private fun startCaptcha() {
        // Settings are built on each call from the selected tier's captchaId and verifyMode, with
        // a 10000 ms timeout and debug following the app config.
        val captcha = Captcha.getInstance().init(CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (verifyMode == "MODE_CAPTCHA")
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else
                    CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(captchaListener)
            .timeout(10000)
            .debug(EventKeys.config.isDebug)
            .build(mActivity))
        // The result arrives later in captchaListener.onValidate.
        captcha.validate()
    }

    private fun submitWithdraw() {
        // 1 means WeChat and 2 Alipay; a null choice counts as Alipay.
        val withdrawType = if (mViewModel.wechatSelected.value == true) 1 else 2
        mViewModel.withdraw("2", selectedId, withdrawType.toString(), "")
        lastYbListJson = "" // 清空，下次收到列表时重新填充档位
    }

    private fun showVerifyDialog(type: Int) {
        // Skipped once the fragment is destroyed, so no dialog is built on a dead view.
        if (isFragmentDestroy()) return
        val dialog = WithdrawVerifyDialog(mActivity, true)
        dialog.setCanceledOnTouchOutside(true)

        val view = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val btn = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val flAdContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)

        // 底部广告
        if (ShortPlayConfigHolder.config.isDialog_bottom_ad_switch) {
            AdHelper.showBanner(mActivity, flAdContainer, AdConfig(tag = "安全验证弹窗底部"))
        } else {
            flAdContainer.gone()
        }

        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        val result = appViewModel().redPaperResult.value
        // The explanation text is HTML taken from the latest list result in the app view model.
        tvMsg.text = Html.fromHtml(result?.yzsm, Html.FROM_HTML_MODE_COMPACT)

        // The button dismisses first, then runs the same step proceedWithdraw would have run
        // without the dialog.
        btn.setOnClickListener {
            dialog.dismiss()
            if (type == 2) {
                startCaptcha()
            } else {
                checkPhonePermission()
            }
        }
        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        // Shows the dialog only if it is not already showing.
        dialog.takeIf { !it.isShowing }?.show()
    }

    // ==================== 点击事件代理 ====================

    inner class ClickProxy {
        /** 选择微信提现 */
        fun selectWechat() {
            // Called through data binding; wechatSelected also decides withdrawType in
            // submitWithdraw.
            mViewModel.wechatSelected.value = true
        }

        /** 选择支付宝提现 */
        fun selectAlipay() {
            mViewModel.wechatSelected.value = false
        }

        /** 提现 */
        fun onWithdrawClick() {
            // Before any tier is set the click is ignored.
            if (selectedId.isEmpty()) return
            Analytics.instance().track(EventKeys.config, "yuanbaodrawout_click")
            // For example, a tier of 5.0 against ybToYuan 3.2 shows the "元宝不足" toast and stops.
            if (money > ybToYuan) {
                ToastUtil.showShort("元宝不足")
                return
            }
            if (payNum <= 0) {
                ToastUtil.showShort("今日付款次数超过限制，请明日再来！")
                return
            }

            // 初始化 YiDun SDK
            YiDunAuthUtil.getInstance().phonePrefetch(mActivity, false)

            val isWechat = mViewModel.wechatSelected.value
            if (isWechat == true) {
                // A bound account, from the saved preference or the app view model, goes on to the
                // checks; otherwise WeChat login starts with the withdraw state instead of a
                // withdrawal.
                if (SplashPrefs.getBoolean("IS_SUCCESS_WECHAT") || appViewModel().wechatBound.value == true) {
                    proceedWithdraw()
                } else {
                    WechatLogin.getInstance().login(activity, WechatLogin.WITHDRAW_STATE)
                }
            } else {
                if (SplashPrefs.getBoolean("IS_SUCCESS_ALIPAY") || appViewModel().alipayBound.value == true) {
                    proceedWithdraw()
                } else {
                    // An unbound Alipay account requests Alipay authorization through the view
                    // model instead.
                    mViewModel.requestAlipayAuth()
                }
            }
        }
    }
}
