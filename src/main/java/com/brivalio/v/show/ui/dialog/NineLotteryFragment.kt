/*
 * Shows a nine-cell lottery grid in a full-screen, see-through dialog, then pays out any prize.
 * Lottery data, countdown ticks and withdraw results come from NineLotteryViewModel through
 * LiveData observers. A finished draw leads into tryWithdraw or withdrawWx. These start a bind
 * popup, a captcha or phone check, or a withdraw call, and each verification success re-enters
 * them until a withdraw result or error closes the dialog. A reward video at position 1091,
 * started by the button or by the countdown, comes back as a DpRewardEvent that fetches the
 * lottery again. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.brivalio.v.show.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.YIDunAuthBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.dialog.PayBindDialog
import com.garrilix.common.event.DpRewardEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.adapter.NineLotteryAdapter
import com.brivalio.v.show.databinding.FragmentNineLotteryBinding
import com.brivalio.v.show.viewmodel.NineLotteryViewModel
import com.brivalio.v.show.viewmodel.ToolQuizViewModel
import com.brivalio.v.show.viewmodel.WithdrawBaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.DelayedTask
import unnamed.RewardVideoHelper
import unnamed.ScreenUtil
import unnamed.StatusBarUtil
import unnamed.TaskScheduler
import unnamed.TimeUtil
import unnamed.UpdatePolicy

/**
 * reportCallback gets 0 when a finished draw has no money to pay and 1 when the payment dialog
 * answers with 0 or 1.
 */
class NineLotteryFragment(
    reportCallback: (Int) -> Unit = {}
) : BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    // Set only from the constructor; the private setter stops other classes from swapping it.
    var reportCallback: (Int) -> Unit = reportCallback
        private set

    val logTag = "WithdrawViewModel"

    // Replaced by setupAdapter whenever lottery data with non-empty cjData arrives.
    private var adapter: NineLotteryAdapter? = null

    private var rewardDialog: CaigeRewardDialogFragment? = null

    // 1：微信，2：支付宝
    private var payType = 2
    // Kept so a popup that is still showing can be dismissed before a new one opens.
    private var payBindPopup: BasePopupView? = null
    // Holds the time the bind popup's type-2 callback fired; after a successful Alipay bind it
    // becomes the elapsed time, e.g. a start of 10000 and a success at 13500 give 3500.
    private var startTime: Long = 0L

    override fun layoutId(): Int = com.brivalio.v.show.R.layout.fragment_nine_lottery

    // Registers with EventBus first, so a reward event can reach onDpRewardEvent while the dialog
    // is open.
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.lavShouzhi.visible()
        dialog?.let {
            StatusBarUtil.setTransparent(it.window)

            // The window dim amount is 0, so the dark backdrop comes only from rootLayout's own
            // background color set below.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            var params = dialog?.window?.attributes!!
            params.dimAmount = 0.0f
            var screenHeight = ScreenUtil.getScreenHeight(activity)
            // The window is made 200 px taller than the screen, e.g. 2340 becomes 2540; rootLayout
            // below gets the same height so the backdrop fills the whole window.
            params.height = screenHeight + 200
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val params = mDatabind.rootLayout.layoutParams
        params.width = ScreenUtil.getScreenWidth(activity)
        params.height = ScreenUtil.getScreenHeight(activity) + 200
        mDatabind.rootLayout.layoutParams = params
        mDatabind.rootLayout.setBackgroundColor(Color.parseColor("#D9000000"))

        // The lifecycle is attached before any loading, so the view model's work is tied to this
        // fragment.
        mViewModel.attachLifecycle(this)

        mViewModel.loadData()

        // The first fetch passes "1"; after a rewarded video, onDpRewardEvent fetches again with
        // "2".
        mViewModel.fetchLottery("0", "1")


        loadBottomAd(
            mDatabind.adContainer,
            BottomADParam(false, "九宫格抽奖界面", "")
        )

        activity?.let {
            StatusBarUtil.setLightMode(it)
            StatusBarUtil.setStatusBarPadding(activity)
        }

        val appConfigBean = AppConfigHolder.config
        // The config gives seconds, so 5 becomes 5000 ms; a missing config or value gives 0, which
        // hides the countdown and never starts auto jump.
        val autoJumpTime = (appConfigBean?.getAuto_jump_time() ?: 0) * 1000L
        mDatabind.countDownTv.visibility = if (autoJumpTime <= 0) View.GONE else View.VISIBLE
        if (autoJumpTime > 0) {
            mViewModel.startAutoJump()
        }

        mDatabind.startBtn.setOnClickListener(this::onStartAdClick)


        // The close button goes through onReloadClick, which only closes the dialog.
        mDatabind.closeBtn.setOnClickListener(this::onReloadClick)

    }

    override fun createObserver() {

        // jlspNum is parsed as an int, and a null or non-numeric value counts as 0, which shows
        // the no-ad start image.
        mViewModel.lotteryLiveData.observe(this) { data ->
            val rewardVideoNum = data.jlspNum?.toIntOrNull() ?: 0
            if (rewardVideoNum > 0) {
                mDatabind.startBtn.setImageResource(com.brivalio.v.show.R.mipmap.nine_lottery_start)
            } else {
                mDatabind.startBtn.setImageResource(com.brivalio.v.show.R.mipmap.nine_lottery_start_no_ad)
            }

            // The grid is rebuilt only when cjData is non-empty, but it is filled from dataList.
            if (!data?.cjData.isNullOrEmpty()) {
                setupAdapter(data.dataList!!)
            }
        }


        // Every bean update refreshes the lottery.
        mViewModel.beanLiveData.observe(this) {
            mViewModel.refreshLottery()
        }

        // Unlike the other observers, this one is bound to the view's lifecycle owner.
        mViewModel.caigeLiveData.observe(viewLifecycleOwner) {
            showCaigeReward(it)
        }

        mViewModel.withdrawStatusLiveData.observe(this) { success ->
            adapter?.notifyDataSetChanged()
        }

        // Non-negative ticks update the label, e.g. 3, 2, 1 show the text and 0 hides it. A
        // negative value means the countdown has run out and starts the reward video.
        mViewModel.countDownLiveData.observe(this) { left ->

            if (left >= 0) {
                mDatabind.countDownTv.text = "${left} S后自动抽奖"
                mDatabind.countDownTv.visibility = if (left <= 0) View.GONE else View.VISIBLE
            } else {
                showRewardVideo()
            }

        }

        mViewModel.lotteryFinishLiveData.observe(this) {
            withdraw(it)
        }

        // Two or more values submit a withdraw with the first two; an empty or one-element list
        // starts Alipay binding instead.
        mViewModel.cjDataLiveData.observe(this) { params ->

            if (params.size > 1) {
                mViewModel.submitWithdraw(params[0], params[1])
            } else {
                mViewModel.bindZfb(requireActivity())
            }

        }

        mViewModel.verifyLiveData.observe(this) {
            // Clearing the phone flag keeps checkNeedVerify from starting the same check again
            // when the withdraw is retried.
            mViewModel.beanLiveData.value?.isVerifyPhone = false
            if (payType == 1) {
                withdrawWx()
            } else {
                tryWithdraw()
            }

        }

        mViewModel.setWithdrawCallback(object : WithdrawBaseViewModel.Callback() {
            override fun onDismiss() {
                Log.e("devlog", "消失了...")
                closeDialog(Any())
            }
        })

        // Only code 200 counts as success. Marking bindZfb true lets tryWithdraw take its bound
        // branch; any other code reopens the bind popup.
        mViewModel.bindZfbLiveData.observe(this) { code ->
            if (code == 200) {
                startTime = TimeUtil.currentTimeMillis() - startTime
                mViewModel.beanLiveData.value?.bindZfb = true
                ToastHelper.show("支付宝绑定成功")
                Log.d(logTag, "Nine 支付宝绑定成功")
                tryWithdraw()
            } else {
                showPayBindDialog()
                ToastHelper.show("支付宝绑定失败")
                Log.d(logTag, "Nine 支付宝绑定失败")
            }
        }

        mViewModel.withdrawResultLiveData.observe(this) { result ->
            if (result is YiDunVerifyModel.Result) {
                // Clearing the captcha flag stops the retry from being sent back to captcha
                // verification.
                mViewModel.beanLiveData.value?.isVerifyCaptcha = false
                //易盾行为验证
                Log.d(
                    logTag,
                    "mViewModel.withdrawResultModel.observe 易盾校验成功"
                )
                if (payType == 1) {
                    withdrawWx()
                } else {
                    tryWithdraw()
                }
            } else if (result is YIDunAuthBean.Result) {//手机号验证成功
                mViewModel.beanLiveData.value?.isVerifyPhone = false
                if (payType == 1) {
                    withdrawWx()
                } else {
                    tryWithdraw()
                }
            } else if (result is WithdrawResult) {
                showWithdrawSuccessDialog(mViewModel.getWithdrawAmount())
                Log.d(logTag, "mViewModel.withdrawResultModel.observe 提现成功")
                closeDialog(Any())
            } else if (result is RequestError) {//提现失败
                Log.d(logTag, "mViewModel.withdrawResultModel.observe 失败")
                ToastHelper.show(result.message)
                // Every error code, matched or not, ends in the toast above and the close below.
                when (result.errCode) {
                    ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal -> {

                    }

                    ModelRequestType.NEW_USER_AUTH_MODEL.ordinal -> {

                    }

                    ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal -> {

                    }

                    ModelRequestType.NEW_TI_XIAN_MODEL.ordinal -> {

                    }
                }
                closeDialog(Any())
            }
        }

    }


    // Deselects the cell at the view model's current index, then decides on a later task whether
    // to pay out. The destroyed check guards against the fragment closing in the meantime.
    private fun withdraw(finish: Boolean?) {
        Log.d("TAG---", "mViewModel.lotteryFinish")

        val dataList = mViewModel.lotteryLiveData.value?.dataList
        val index = mViewModel.getCurrentIndex()
        dataList?.get(index)?.select = false
        adapter?.notifyDataSetChanged()

        TaskScheduler.post(object : DelayedTask() {
            override fun run() {
                if (isFragmentDestroy()) {
                    Log.d(logTag, "run() called")
                    return
                }
                // A missing or non-numeric money value counts as 0. That takes the no-prize path,
                // which reports 0 and closes after 200 ms.
                val money = mViewModel.beanLiveData.value?.money?.toFloatOrNull() ?: 0f

                if (money > 0) {
                    tryWithdraw()
                } else {
                    TaskScheduler.postDelayed(
                        object : DelayedTask() {
                            override fun run() {
                                reportCallback.invoke(0)
                                closeDialog(Any())
                            }
                        },
                        200
                    )
                }
            }
        })
    }

    // The state given to MakePaymentDialog is 0 for Alipay and 1 for any other pay type; every
    // callback value closes this dialog, and only 0 and 1 report 1.
    private fun showWithdrawSuccessDialog(amount: Double?) {
        activity?.let {
            val xpopupBuilder = XPopup.Builder(it)
            xpopupBuilder.shadowBgColor(Color.parseColor("#cc000000"))
            val dialog = MakePaymentDialog(
                activity = it,
                amount = amount.toString(),
                state = if (payType == 2) 0 else 1,
                firstData = "",
                secondData = "",
                isFirstBind = false,
                callback = {

                    if (it == 0 || it == 1) {
                        reportCallback.invoke(1)
                    }
                    closeDialog(Any())
                },
            )
            // The builder's shadow color applies to the popup through asCustom before it is shown.
            xpopupBuilder.asCustom(dialog)
            dialog.show()
        }
    }

    private fun withdrawWx() {
        // Does nothing when no bean is loaded. A bindWx of false or null opens the bind popup. A
        // pending verification is started by checkNeedVerify and delays the withdraw until its
        // observer calls back here.
        val beanData = mViewModel.beanLiveData.value ?: return
        if (beanData.bindWx != true) {
            showPayBindDialog()
        } else if (!checkNeedVerify()) {
            mViewModel.withdraw(beanData.money ?: "0", beanData.withdrawId.toString(), beanData.type.toString(), "2", payType.toString())
        }
    }

    private fun tryWithdraw() {
        val beanData = mViewModel.beanLiveData.value
        // The branches are tried in order. Money under 0.3 with bindZfb false opens the bind
        // popup. A view-model amount under 0.3 withdraws through Alipay. Otherwise a bound Alipay
        // account withdraws, and a pay type whose account is false opens the popup. For example,
        // money "0.2" with bindZfb true takes the second branch. A bindZfb of null with payType 2
        // matches none of them.
        val moneyFloat = beanData?.money!!.toFloatOrNull() ?: 0f
        if (moneyFloat < 0.3 && beanData?.bindZfb == false) {
            //显示绑定弹窗
            showPayBindDialog()
        } else if (mViewModel.getWithdrawAmount() < 0.3) {
            //要验证，点击提现时候
            if (!checkNeedVerify()) {
                payType = 2
                mViewModel.withdraw(
                    beanData?.money!!,
                    beanData?.withdrawId.toString(),
                    beanData?.type.toString(),
                    "2",
                    payType.toString()
                )
            }
            return
        }
        if (beanData?.bindZfb == true) {
            //要验证，点击提现时候
            if (!checkNeedVerify()) {
                payType = 2
                mViewModel.withdraw(
                    beanData.money!!,
                    beanData.withdrawId.toString(),
                    beanData.type.toString(),
                    "2",
                    payType.toString()
                )
            }
        } else if ((payType == 2 && beanData?.bindZfb == false)
            || (payType == 1 && beanData?.bindWx == false)
        ) {
            //显示绑定弹窗
            showPayBindDialog()
        }
    }

    // Any popup still showing is dismissed first, so only one bind popup is open at a time. A
    // type-2 callback records the start time and resets the lottery index. Dismissing the popup
    // closes this dialog.
    fun showPayBindDialog() {
        activity?.let {
            if (payBindPopup != null && payBindPopup?.isShow == true) {
                payBindPopup?.dismiss()
            }
            val xpopup = XPopup.Builder(it)
            payBindPopup = PayBindDialog(it,
                payType,
                callback = { type ->
                    if (type == 2) {
                        startTime = TimeUtil.currentTimeMillis()
                        mViewModel.resetIndex()
                    }
                },
                dismissCallback = {
                    setDialogShowing(false)
                    closeDialog(Any())
                })

            xpopup.asCustom(payBindPopup)
            payBindPopup?.show()
        }
    }

    // Stops the running lottery and hides the countdown and the lavShouzhi view. Position 1091 is
    // the one onDpRewardEvent waits for.
    private fun showRewardVideo() {
        mViewModel.stopLottery()
        if (mDatabind.countDownTv.visibility == View.VISIBLE) {
            // invisible keeps the label's space in the layout, unlike gone.
            mDatabind.countDownTv.invisible()
        }
        mDatabind.lavShouzhi.gone()

        val activity = activity

        val param = RewardVideoParam()
        param.position = 1091
        param.type = 16000
        RewardVideoHelper.show(activity, param)
    }

    private fun onStartAdClick(view: View) {
        // A failed policy check ignores the click.
        if (!UpdatePolicy.check()) {
            return
        }

        showRewardVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Runs on the main thread and ignores events once the activity is destroyed or when the
    // position is not 1091.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: DpRewardEvent?) {
        if (activity?.isDestroyed == true) {
            return
        }
        if (event != null && event.position == 1091) {
            ToolQuizViewModel.status = 2
            ToolQuizViewModel.value = event.value
            // The start button is disabled so a second video can't be started for the same draw.
            // The lottery is then fetched again with "2".
            mDatabind.startBtn.isEnabled = false
            mDatabind.startBtn.setImageResource(com.brivalio.v.show.R.mipmap.nine_lottery_start_ad_unable)
            if (mDatabind.countDownTv.visibility == View.VISIBLE) {
                mDatabind.countDownTv.invisible()
            }
            mViewModel.stopLottery()

            mViewModel.fetchLottery("0", "2")
        }
    }

    fun loadBottomAd(layout: FrameLayout?, param: BottomADParam) {
        // When ads are hidden, the container is removed from layout and no presenter is used.
        if (AppState.isHideAd()) {
            layout?.gone()
            return
        }
        val presenter = BottomAdPresenter.getInstance(activity)
        presenter.setParams(param.isDialog, param.module_type, param.did)
        presenter.loadAd(activity, layout)
    }

    private fun showCaigeReward(caigeRedInfo: CaigeRedInfoBean) {
        // The reward dialog is created once and reused for later caige results; each result sets
        // the callback again, so the red id saved is the one shown.
        if (rewardDialog == null) {
            rewardDialog = CaigeRewardDialogFragment()
        }
        // Choice 1 saves the red id, plays a video at position 1090, which onDpRewardEvent here
        // ignores, and closes this dialog.
        rewardDialog?.setCallback {
            if (it == 1) {
                ToolQuizViewModel.saveRedId(caigeRedInfo.red_id)
                val param = RewardVideoParam()
                param.position = 1090
                param.type = 16000
                RewardVideoHelper.show(activity, param)
                closeDialog(Any())
            }
        }
        rewardDialog?.show(
            childFragmentManager,
            "首页短视频界面",
            caigeRedInfo
        )
    }


    // Each call builds a new adapter, so later notifyDataSetChanged calls act on the latest list.
    private fun setupAdapter(data: List<LotteryData>) {
        adapter = NineLotteryAdapter(context, data)
        mDatabind.recyclerView.adapter = adapter
    }

    private fun onReloadClick(view: View) {
        if (!UpdatePolicy.check()) {
            return
        }
        closeDialog(Any())
    }

    // The captcha check comes before the phone check, and only one is started per call. Returning
    // true tells callers to hold the withdraw until the verify observers clear the flag and retry.
    private fun checkNeedVerify(): Boolean {
        //验证码校验
        val beanData = mViewModel.beanLiveData.value
        if (beanData?.isVerifyCaptcha == true) {
            Log.d(logTag, "checkIsNeedVerify() called 行为验证")
            mViewModel.verifyCaptcha(
                requireActivity(),
                beanData.captchaId,
                beanData.verifyMode
            )
            return true
        } else if (beanData?.isVerifyPhone == true) {
            Log.d(logTag, "checkIsNeedVerify() called 手机验证")
            mViewModel.verifyPhone(
                requireActivity()
            )// 调用手机号验证
            return true
        }
        return false
    }

}
