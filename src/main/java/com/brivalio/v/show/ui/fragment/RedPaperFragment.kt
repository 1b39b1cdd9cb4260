/*
 * Shows a grid of cash-out amounts, copies the rules of the chosen entry into fields, and runs a
 * withdrawal click through a chain of checks before submitting. The list comes from the app-wide
 * redPaperResult observer, which fills the adapter and selects the first entry; tapping another
 * cell overwrites the same fields. A click passes unlock, balance, payment-count and
 * account-binding checks, then handleWithdrawClick picks a video-count dialog, a captcha, a phone
 * one-click check or direct submission. Reward-ad results return through EventBus as RewardEvent
 * type 16000, and a finished phone check returns through authStateLive.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.EventKeys
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.getAppEvents
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.TaskRewardPosition
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.auth.yidun.YiDunAuthUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.RedPaperAdapter
import com.brivalio.v.show.databinding.FragmentRedPaperBinding
import com.brivalio.v.show.ui.dialog.AddWithDrawNumDialog
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.AdParams
import unnamed.Analytics
import unnamed.LogUtil
import unnamed.RewardAdListener
import unnamed.RewardAdRequest
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.ToastUtil
import unnamed.UrlOpener
import unnamed.WechatLogin

/**
 * The selection fields below are written together by the item-click listener and by the
 * redPaperResult observer, and read by the click chain, so a new per-item field must be set in
 * both places.
 */
class RedPaperFragment : BaseDbFragment<RedPaperViewModel, FragmentRedPaperBinding>() {

    private val redPaperAdapter: RedPaperAdapter by lazy {
        RedPaperAdapter()
    }

    private val logTag = "RedPaperFragment"

    /**
     * Assigned in initView; requestPhonePermission launches it, and reading it before initView
     * would throw for an uninitialised lateinit property.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * 达到这个值才能申请提现
     */
    private var needVideoCount = 0

    /**
     * 当天视频播放次数
     */
    private var dayVideoCount = 0

    /**
     * 当日支付次数
     */
    private var payNum = 0

    /**
     * 今日是否参与过现金红包
     */
    private var sjtxToday = false
    /**
     *看多少个激励视频才能提现的弹窗
     */
    private var withDrawNumDialog: AddWithDrawNumDialog? = null
    /**
     * 提现是否需要验证
     */
    private var verifyCaptcha = false
    /**
     * True when the selected item has isVerifyPhone == 1; it routes the click to the phone check,
     * and after a passed captcha it sends the flow on to the phone check instead of submitting.
     */
    private var verifyPhone = false
    /**
     * 可提现余额（元）
     */
    private var goldToYuan = 0.0
    /**
     * 所选金额是否低于提现门槛
     */
    private var belowThreshold = false
    // 最后一次设置的金额
    private var money = 0.0

    /**
     * toString of the list last put in the adapter; an identical list arriving again is skipped so
     * the user's selection stays, and submitWithdraw clears it so the next result rebuilds the
     * grid.
     */
    private var lastGoldListJson = ""

    //现金红包列表选中提现id
    private var withdrawId = ""

    //现金红包列表选中提现type
    private var withdrawType = ""

    //现金红包列表选中解锁文案
    private var explText = ""

    //验证码
    private var captchaId = ""

    //验证模式
    private var verifyMode = ""

    /**
     * Set after the first prefetch so that a plain init without login is not repeated by
     * startYiDunAuth.
     */
    private var yiDunAuthStarted = false

    //现金红包选中的item
    private var selectedGold: RedPaperModel.Result.LList.UserGold? = null

    private var captchaListener: CaptchaListener? = null

    override fun layoutId(): Int = R.layout.fragment_red_paper

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickHandler()
        mDatabind.vm = mViewModel
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Registered here, while the fragment is being created, because registerForActivityResult
        // must run before the fragment is started.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    ToastUtil.showWarning("缺少该权限可能导致一键验证失败!")
                }
                // startLogin = true goes past the yiDunAuthStarted gate, so every answer to the
                // prompt starts the one-click check, also after quick login was initialised.
                startYiDunAuth(needNavigation = false,startLogin = true)
            }
        // With the permission already granted, quick login is prefetched early without starting
        // the check; otherwise nothing happens until a withdrawal needs it.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                android.Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startYiDunAuth(needNavigation = false,startLogin = false)
        }
        setupRecyclerView()
    }

    /**
     * 验证完成提现
     */
    private fun submitWithdraw() {
        // Channel 1 is sent for WeChat and 2 for anything else, including a null channel value.
        val wechat = mViewModel.isWechatChannel.value == true
        val channel = if (wechat) 1 else 2
        // Only items whose type is exactly "random" send the "random" mode; every other type sends
        // an empty mode.
        val mode = if (withdrawType == "random") "random" else ""
        mViewModel.withdraw("1", withdrawId, channel.toString(), mode)
        // Clearing the cached list text makes the next redPaperResult rebuild the grid and
        // reselect the first item.
        lastGoldListJson = ""
    }

    /**
     * 更新按钮文案（根据解锁状态）
     */
    private fun updateWithdrawButton() {
        // Only an explicit false counts as locked; a null unlockStatus shows "去提现".
        val locked = mViewModel.unlockStatus.value == false
        mViewModel.withdrawButtonText.value = if (locked) {
            // A locked item whose text is the next-day-login message shows that message; any other
            // locked item shows the unlock prompt, which onWithdrawClick answers with a reward
            // video.
            if (explText == "明日登录解锁") explText else "立即解锁提现"
        } else {
            "去提现"
        }
    }

    /**
     * 更新金额状态（是否达到提现门槛）
     */
    private fun updateMoneyState(newMoney: Double) {
        // Threshold 0.3: picking 0.2 forces the non-WeChat channel and marks it below; then
        // picking 0.5 resets the channel once more and marks it above, while going from 0.5 to 1.0
        // keeps the channel the user chose.
        if (newMoney < 0.3) {
            mViewModel.isWechatChannel.value=false
            mViewModel.isAboveThreshold.value=false
            belowThreshold = true
        } else {
            if (belowThreshold) {
                mViewModel.isWechatChannel.value=false
            }
          mViewModel.isAboveThreshold.value=true
            belowThreshold = false
        }
    }

    /**
     * 检查提现条件
     */
    private fun handleWithdrawClick() {
        // Integer division: 2 videos of 3 needed gives 0, so the progress dialog opens; 3 of 3
        // gives 1 and the click goes on. A needVideoCount of 0 skips the check and the division.
        if (needVideoCount != 0 && dayVideoCount / needVideoCount < 1) {
            val activity = activity
            if (activity != null) {
                // Kept in a field so onDpRewardEvent can push progress into it as WITHDRAW_VIDEO
                // rewards arrive.
                withDrawNumDialog = AddWithDrawNumDialog(activity,dayVideoCount,needVideoCount)
                XPopup.Builder(activity).apply {
                    isDestroyOnDismiss(true)
                    asCustom(withDrawNumDialog).show()
                }
            }
        } else {
            // Captcha wins over the phone check, but only when the server enables it and the item
            // has a captchaId; big items first show the explanation dialog, type 2 leading to the
            // captcha and type 1 to the phone check.
            if (verifyCaptcha && !TextUtils.isEmpty(captchaId)) {
                if (selectedGold != null && selectedGold!!.isBig) {
                    showVerifyDialog(2)
                } else {
                    showCaptcha()
                }
            } else if (verifyPhone) {
                if (selectedGold != null && selectedGold!!.isBig) {
                    showVerifyDialog(1)
                } else {
                    requestPhonePermission()
                }
            } else {
                submitWithdraw()
            }
        }
    }

    /**
     * needNavigation opens the verification page at once, ignoring yiDunAuthStarted; otherwise
     * startLogin chooses between a prefetch only and a prefetch followed by the check.
     */
    private fun startYiDunAuth(needNavigation: Boolean, startLogin: Boolean) {
        val activity = activity ?: return
        if (needNavigation) {
            YiDunAuthUtil.getInstance().openVerification(activity)
        } else {
            // A bare init (startLogin = false) runs at most once per fragment instance; a call
            // with startLogin = true always prefetches and goes on to the one-click check.
            if (!yiDunAuthStarted || startLogin) {
                YiDunAuthUtil.getInstance().phonePrefetch(activity,startLogin)
                yiDunAuthStarted = true
            }
        }
    }

    /**
     * 展示激励视频
     */
    private fun showRewardVideo(rewardType: Int) {
        // Returns without showing anything when the fragment has no context.
        val activity = context as Activity? ?: return
        val presenter = BestInterFullRewardAdPresenter.getInstance(activity)
        // The 16000 type must match the check in onDpRewardEvent, or the reward event is dropped.
        // rewardType comes back as the event id.
        val request = RewardAdRequest(activity, 16000).apply {
            setParams(rewardType, "", "")
            setListener(null)
        }
        presenter.showAd(
            activity,
            request.build(), RewardAdListener(request)
        )
    }
    /**
     * 显示验证码
     */
    private fun showCaptcha() {
        // Only the exact verifyMode "MODE_CAPTCHA" gives the visible captcha; any other value,
        // empty included, uses the no-sense mode. The timeout is 10000 ms.
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .mode(
                if (verifyMode == "MODE_CAPTCHA") {
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA
                } else {
                    CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                }
            )
            .listener(captchaListener)
            .size("small")

            .timeout(10000)
            .debug(EventKeys.instance.isDebug)

            .build(mActivity)
        // The outcome reaches captchaListener from initData, whose onValidate hands the token to
        // checkCaptcha.
        Captcha.getInstance().init(configuration).validate()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        setupRecycler(mDatabind.rvRedPaper, GridLayoutManager(context, 3), redPaperAdapter, false)
        redPaperAdapter.setOnItemClickListener { _, _, position ->
            val items = redPaperAdapter.data
            // Copies the tapped item into the same fields the redPaperResult observer fills.
            selectedGold = items[position]
            withdrawId = items[position].withdrawId
            withdrawType = items[position].type
            money = items[position].money
            mViewModel.unlockStatus.value = items[position].showMoney
            explText = items[position].explText
            verifyPhone = items[position].isVerifyPhone == 1
            captchaId = items[position].captchaId
            verifyMode = items[position].verifyMode
            // A tap only raises the count, so videos counted locally by WITHDRAW_VIDEO survive a
            // change of item: local 3 with the item's 2 stays 3, local 1 with 2 becomes 2.
            if (dayVideoCount <= items[position].dayVideo) {
                dayVideoCount = items[position].dayVideo
            }
            needVideoCount = items[position].needVideo
            updateWithdrawButton()
            updateMoneyState(items[position].money)
            // Clears every flag before marking the tapped cell, so exactly one cell stays
            // selected.
            for (i in items.indices) {
                items[i].isSelect = false
            }
            items[position].isSelect = true
            redPaperAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示验证弹框
     */
    private fun showVerifyDialog(type: Int) {
        // type 2 ends in the captcha and any other value in the phone check.
        if (isFragmentDestroy()) {
            return
        }
        val dialog = CommonDialog(mActivity, true)
        dialog.setCanceledOnTouchOutside(true)
        val contentView =
            View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = contentView.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = contentView.findViewById<Button>(R.id.verify_btn)
        val closeIv = contentView.findViewById<ImageView>(R.id.closeIv)
        val adFl = contentView.findViewById<FrameLayout>(R.id.fl_ad_container)
        // The bottom ad loads only when the remote config switch is on; otherwise its container is
        // hidden.
        if (ShortPlayConfigHolder.config.isDialog_bottom_ad_switch) {
            AdManager
                .loadAd(mActivity, adFl, AdParams(scene = "安全验证弹窗底部"))
        } else {
            adFl.gone()
        }
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        val bean = appViewModel().redPaperResult.value
        // The explanation text comes from the app-wide red paper result as HTML, and the view
        // scrolls for long text.
        tvMsg.text = Html.fromHtml(bean?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        verifyBtn.setOnClickListener {
            dialog.dismiss()
            if (type == 2) {
                // 显示验证码
                showCaptcha()
            } else {
                //读取手机号验证
                requestPhonePermission()
            }
        }
        closeIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCustomContentView(contentView)
        // Guards against a second show of the same dialog.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {

        // On success, an item that also needs the phone goes on to the phone check; otherwise the
        // withdrawal is submitted.
        mViewModel.yiDunVerifyResult.observe(viewLifecycleOwner) { result ->
            if (result?.result == true) {
                if (verifyPhone) {
                    requestPhonePermission()
                } else {
                    //申请提现 通过
                    submitWithdraw()
                }
            } else {
                ToastUtil.showError("验证失败")
            }
        }

        // An empty list leaves every field and the grid untouched.
        appViewModel().redPaperResult.observeInFragment(this) {result ->
            if (isFragmentDestroy()) return@observeInFragment
            if (!result.lList.userGoldList.isEmpty()) {
                verifyCaptcha = result.isVerifyCaptcha
                mViewModel.run {
                    goldToYuanText.value = result.goldToYuan
                    goldToYuan = result.goldToYuan.toDouble()
                    userGoldNumText.value = "≈${result.userGoldNum}个"
                    ruleUrl.value = result.glGuiZeUrl
                    todayWithdrawText.value = "今日已有${result.tiXianTaDayNum}人提现"
                    sjtxSwitch.value = result.sjtxSwitch
                    // The live flag is only ever raised from the server value, so a true set by an
                    // UNLOCK_WITHDRAW reward stays true, while the plain sjtxToday field follows
                    // the server on each result.
                    if (sjtxTodayLive.value != true){
                        sjtxTodayLive.value = result.sjtxToday
                    }

                    sjtxToday = result.sjtxToday

                }
                payNum = result.payNum1
                // The same contents arriving again keep the user's current selection.
                if (lastGoldListJson != result.lList.userGoldList.toString()) {
                    //现金红包列表
                    lastGoldListJson = result.lList.userGoldList.toString()
                    redPaperAdapter.setList(result.lList.userGoldList)
                    // Safe to index 0 because the list was checked non-empty above.
                    redPaperAdapter.data[0].isSelect = true
                    redPaperAdapter.notifyDataSetChanged()

                    selectedGold = result.lList.userGoldList[0]
                    withdrawId = selectedGold!!.withdrawId
                    withdrawType = selectedGold!!.type
                    money = selectedGold!!.money
                    mViewModel.unlockStatus.value = selectedGold!!.showMoney
                    explText = selectedGold!!.explText
                    verifyPhone = selectedGold!!.isVerifyPhone == 1
                    captchaId = selectedGold!!.captchaId
                    verifyMode = selectedGold!!.verifyMode
                    // Unlike a tap, a new list overwrites the local video count with the server
                    // value.
                    dayVideoCount = selectedGold!!.dayVideo
                    needVideoCount = selectedGold!!.needVideo
                    updateWithdrawButton()
                    updateMoneyState(selectedGold!!.money)
                }
            }
        }

        appViewModel().authCodeResult.observeInFragment(this){
            if (isFragmentDestroy()) return@observeInFragment
            // Exchanges the WeChat auth code for a token, using grant type authorization_code.
            mViewModel.requestWechatToken("YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                it,
                "authorization_code")
        }

        mViewModel.openUrlLive.observe(viewLifecycleOwner) {
            if (isFragmentDestroy()) return@observe
            UrlOpener.getInstance()
                .open(it, activity)
        }
        // After WeChat login returns ids and a token, the account is bound for withdrawals.
        appViewModel().loginResult.observeInFragment(this) {result->
            if (isFragmentDestroy()) return@observeInFragment
            mViewModel.bindWechat(
                result.openId,
                result.accessToken,
                result.unionId)
        }

        // Passes the one-click tokens to the view model for server-side verification.
        getAppEvents().yiDunAuthLiveData.observeInFragment(this){
            if (isFragmentDestroy()) return@observeInFragment
            mViewModel.verifyYiDun(it.token,it.accessToken)
        }

        appViewModel().authStateLive.observeInFragment(this){
            if (isFragmentDestroy()) return@observeInFragment
            // The withdrawal resumes only if requestPhonePermission has set
            // IS_RED_PAPER_WITH_DRAW, and clears it, so one check submits once. Otherwise quick
            // login is initialised again.
            if (it==true){
                if (SplashPrefs
                        .getBoolean("IS_RED_PAPER_WITH_DRAW")){
                    SplashPrefs.putBoolean("IS_RED_PAPER_WITH_DRAW",false)
                    submitWithdraw()
                }
            }else{
                YiDunAuthUtil.getInstance().phonePrefetch(mActivity,false)
            }
        }

    }

    // 检查并请求权限
    private fun requestPhonePermission() {
        val currentActivity = activity ?: return
        // Set before the permission check so both the direct path and the path through the
        // permission prompt resume the withdrawal in the authStateLive observer.
        SplashPrefs.putBoolean("IS_RED_PAPER_WITH_DRAW",true)
        if (ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startYiDunAuth(needNavigation = true,startLogin = true)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /**
     * Bound to the layout in initView; its methods are called from the layout's bindings.
     */
    inner class ClickHandler {
        /**
         * 去提现
         */
        fun onWithdrawClick() {
            // Nothing happens until an item with a withdrawId is selected.
            if (TextUtils.isEmpty(withdrawId)) return
            Analytics.getInstance()
                .track(
                    EventKeys.instance,
                    "hongbaodrawout_click"
                )
            //--------------------------明天登录解锁-----------------Start--------------
            if (mViewModel.unlockStatus.value == false) {
                // A locked item either shows its next-day-login message or starts an unlock reward
                // video; neither continues to the withdrawal.
                if (explText == "明日登录解锁") {
                    ToastUtil.showError(explText)
                    return
                }
                showRewardVideo(TaskRewardPosition.UNLOCK_WITHDRAW)
                return
            }
            //--------------------------明天登录解锁-----------------End--------------
            if (money > goldToYuan) {
                // The selected amount must not exceed the balance: 1.0 against 0.8 shows this
                // error.
                ToastUtil.showError("红包不足")
                return
            }
            //--------------------------支付次数上限-----------------Start--------------
            if (payNum <= 0) {
                // payNum comes from payNum1 of the last result; zero or less stops the click here.
                ToastUtil.showError("今日付款次数超过限制，请明日再来！")
                return
            }
            //--------------------------支付次数上限-----------------End--------------
            //判断一下是否绑定过微信，如果没有则掉起授权,如果绑定过，则进行提现
            val currentActivity = activity
            // Quick login is prefetched again before each attempt, without starting the check.
            YiDunAuthUtil.getInstance().phonePrefetch(mActivity,false)
            // WeChat needs either the stored success flag or a live bound state; otherwise WeChat
            // login starts, and its result goes through authCodeResult and loginResult to
            // bindWechat.
            if (mViewModel.isWechatChannel.value == true) {
                if (!SplashPrefs.getBoolean("IS_SUCCESS_WECHAT")
                    && appViewModel().wechatBound.value!=true
                    ) {
                    WechatLogin.getInstance()
                        .login(currentActivity, WechatLogin.WITHDRAW_STATE)
                } else {
                    handleWithdrawClick()
                }
            } else {
                // Alipay follows the same rule, with the stored Alipay flag and the alipayBound
                // state, and asks the view model for Alipay auth when neither holds.
                if (!SplashPrefs.getBoolean("IS_SUCCESS_ALIPAY")
                    && appViewModel().alipayBound.value!=true) {
                    //支付宝提现鉴权
                    mViewModel.requestAlipayAuth()
                } else {
                    handleWithdrawClick()
                }
            }


        }

        /**
         * Sets the WeChat channel on; hideLoading below sets it off.
         */
        fun showLoading() {
            mViewModel.isWechatChannel.value = true
        }

        fun hideLoading() {
            mViewModel.isWechatChannel.value = false
        }

        /**
         * 看激励视频
         */
        fun onRewardAdClick() {
            // Reward videos for red paper are offered only while today's participation flag is
            // false.
            if (!sjtxToday) {
                showRewardVideo(TaskRewardPosition.RED_PAPER_REWARD)
            }
        }
    }

    override fun initData() {
        // Created once per instance; showCaptcha passes it into the configuration, so it must
        // exist before the first captcha.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType?) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> LogUtil.log(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> LogUtil.log(
                            logTag,
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )

                        Captcha.CloseType.TIP_CLOSE -> LogUtil.log(logTag, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    LogUtil.log(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtil.log(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    LogUtil.log(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // The token is sent even when empty; an empty token also shows the failure
                    // toast.
                    mViewModel.checkCaptcha(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.log(logTag, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtil.log(logTag, "YiDunVerify 验证失败 ")
                        ToastUtil.showError("验证失败")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the destroyed fragment stops receiving reward
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(rewardEvent: RewardEvent) {
        if (isFragmentDestroy() || mViewModel == null) return
        // Only rewards requested by showRewardVideo, which uses type 16000, are handled here.
        if (rewardEvent.type != 16000) {
            return
        }
        when (rewardEvent.id) {
            TaskRewardPosition.UNLOCK_WITHDRAW -> {//立即解锁提现
                // Marks today's participation and asks the app to reload withdrawal data, which
                // arrives back through redPaperResult.
                mViewModel.sjtxTodayLive.value = true
                appViewModel().refreshWithdrawLive.value=true
            }

            TaskRewardPosition.WITHDRAW_VIDEO -> {//看视频提现
                // Pre-increment: at 2 of 3 the dialog shows 3 of 3, and the next click passes the
                // video check.
                val count = ++dayVideoCount
                withDrawNumDialog?.updateProgress(count, needVideoCount)
            }

            TaskRewardPosition.RED_PAPER_REWARD -> {//看激励视频赚红包
                // Signals the app-level view model that a red-paper reward video was watched.
                appViewModel().rewardVideoLive.value=true

            }
        }
    }

}
