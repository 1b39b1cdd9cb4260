/*
 * Shows a full-screen popup that offers to unlock a drama's episodes through a VIP purchase, or
 * through the ad and "other" options passed back to the caller. onCreate binds the layout, starts
 * observing viewModel.unlockResult, loads a banner, fills in the drama details, requests the
 * minimum price and only then calls viewModel.loadData. The result's is_agreement flag decides
 * whether the renewal agreement row and the countdown appear. The unlock click checks the
 * agreement checkboxes and may open a rule or protocol dialog whose confirm path, agreeAndPay,
 * ticks both boxes and hands a PayParams order to DialogPayHolder. A 10 ms Timer updates the
 * confirm button from onShow until onDismiss, and the callback receives -1 for close, 1 for the ad
 * option and 2 for the other option.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.drama.GetMinPriceBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogNewDramaUnlock2Binding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.feed.bean.GuoqihuiyuantanchuangBean
import com.brivalio.v.show.ui.fragment.holder.DialogPayHolder
import com.brivalio.v.show.ui.util.HtmlFontTagHandler
import com.brivalio.v.show.ui.util.VipHelper
import com.brivalio.v.utils.VideoShowUtil

import java.util.Timer
import java.util.TimerTask

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.Analytics
import unnamed.ImageLoader
import unnamed.TimeUtil
import unnamed.UiThread

/**
 * 剧集解锁弹窗
 */
class NewDramaUnlockDialog2(
    var mActivity: Activity,
    var fragment: Fragment,
    var params: DramaUnlockParams,
    var callback: NewDramaUnlockDialog2.(state: Int) -> Unit
) : AdFullScreenPopupView(mActivity), View.OnClickListener {

    /**
     * Assigned in onCreate, so every method that touches views must run after onCreate.
     */
    lateinit var mDatabinding: DialogNewDramaUnlock2Binding
    /**
     * The timer fields are recreated by each startCountdown and nulled by cancelCountdown, because
     * a cancelled java.util.Timer cannot be scheduled again.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Passed to DialogPayHolder and used again when the host forwards results through
     * handlePayActivityResult.
     */
    val requestCode: Int = 100 //支付requestCode
    /**
     * Stays null until a successful unlockResult arrives; until then needsLogin returns false and
     * submitPayOrder does nothing.
     */
    var dataBean: GuoqihuiyuantanchuangBean? = null
    val viewModel: NewDramaUnlockViewModel by lazy {
        NewDramaUnlockViewModel()
    }
    val vipHelper: VipHelper = VipHelper(mActivity)
    private val payHolder = DialogPayHolder(mActivity, fragment, true, requestCode)

    /**
     * The countdown target; it is set at construction and read again in startCountdown before each
     * new timer is scheduled.
     */
    var nextDayTime: Long? = TimeUtil.nextDayMillis()

    init {
        // After a successful payment, quick login runs only when the price data requires login and
        // the user is not logged in.
        payHolder.callback = object : DialogPayHolder.PayCallback {
            override fun onPaySuccess(payId: String?, code: Int) {
                if (needsLogin()) {
                    payHolder.vipHelper.quickLogin()
                }
            }
        }
        payHolder.listener = object : DialogPayHolder.PopupListener {}
    }

    private fun openRenewAgreement() {
        ProtocolNavigator.openAutoRenewProtocol(context)
    }

    private fun openVipAgreement() {
        ProtocolNavigator.openMemberProtocol(context)
    }

    fun showRuleDialog(title: String, content: String) {
        XPopup.Builder(context)
            .asCustom(
                VipRechargeRuleDialog(
                    mActivity,
                    title,
                    content
                ) {
                    // Confirming the rule dialog takes the same path as confirming a protocol
                    // dialog: both checkboxes are ticked and the order is submitted.
                    agreeAndPay()
                }
            )
            .show()
    }

    // 转发支付页面的 onActivityResult
    fun handlePayActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host must call this from its own onActivityResult, or the pay holder never sees the
        // payment page's result.
        payHolder.onActivityResult(requestCode, resultCode, data)
    }

    //开启倒计时
    fun startCountdown() {
        // Cancelling first means repeated calls, from onShow and again from the data observer,
        // leave only one timer running.
        cancelCountdown()
        // 提示区域已隐藏时无需启动倒计时
        if (mDatabinding.tvIndulgenceTip.visibility == View.GONE) {
            return
        }
        timer = Timer()
        nextDayTime = TimeUtil.nextDayMillis()
        timerTask = object : TimerTask() {
            override fun run() {
                val now = System.currentTimeMillis()
                // Remaining time in milliseconds; once it is negative the task cancels the timer
                // and the button keeps its last text.
                val diff = nextDayTime!! - now
                if (diff < 0) {
                    // 跨过第二天后停止倒计时
                    timer?.cancel()
                    return
                }
                // Worked example: diff = 3,723,456 gives hours 1, minutes 2, seconds 3 and
                // hundredths 45, so the button reads "01:02:03:45"; hours are taken modulo one
                // day, so they stay within 0 to 23.
                val hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                val minutes = (diff % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (diff % (1000 * 60)) / 1000
                val millis = (diff % 1000) / 10 // 只要两位，如99，28

                // TimerTask.run executes on the Timer's background thread, so the button text is
                // set inside UiThread.post rather than directly.
                UiThread.post {
                    val hourStr = String.format("%02d", hours)
                    val minuteStr = String.format("%02d", minutes)
                    val secondStr = String.format("%02d", seconds)
                    val millisStr = String.format("%02d", millis)
                    mDatabinding.confirmButton.text =
                        "$hourStr:$minuteStr:$secondStr:$millisStr"
                }
            }
        }
        // Runs immediately and then every 10 ms, matching the two-digit hundredths field.
        timer?.schedule(timerTask, 0, 10)
    }

    fun submitPayOrder() {
        // Does nothing while dataBean or vip_price is null; the third argument becomes 2 for
        // agreement plans and 1 otherwise, and is_agreement is also passed through as is.
        dataBean?.vip_price?.let { data ->
            val params = DialogPayHolder.PayParams(
                data.dis_price,
                data.member_type.toString(),
                if (data.is_agreement == 1) 2 else 1,
                null,
                PaySceneId.TYPE14.sceneId,
                this.params.viewType,
                data.is_agreement,
                DialogPayHolder.OrderApiType.TwoforOne
            )
            payHolder.bindParams(params)
        }
    }

    private fun isRenewChecked(): Boolean {
        return mDatabinding.clProtocol.cbRenew.isChecked
    }

    private fun isVipChecked(): Boolean {
        return mDatabinding.clProtocol.cbVip.isChecked
    }

    /**
     * 开始脉冲动画 - 大小闪动效果
     */
    fun startPulseAnimation(view: View) {
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.1f,  // X轴缩放：从1.0到1.1
            1.0f, 1.1f,  // Y轴缩放：从1.0到1.1
            Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心点X
            Animation.RELATIVE_TO_SELF, 0.5f   // 缩放中心点Y
        ).apply {
            // Reverse repeat scales up to 110% and back every 400 ms, indefinitely.
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 400
        }
        view.startAnimation(scaleAnimation)
    }

    //加载广告
    fun loadBanner(container: android.widget.FrameLayout) {
        loadAd(container, "剧集解锁弹窗信息流banner")
    }

    //是否需要登录
    fun needsLogin(): Boolean {
        dataBean?.vip_price?.let {
            // True only when is_need_login is 1 and is_login is 0; a missing vip_price yields
            // false.
            return it.is_need_login == 1 && it.is_login == 0
        }
        return false
    }

    //获取最低价格
    fun loadMinPrice(compilationsId: String) {
        // Skips the request when the popup view is GONE.
        if (visibility == View.GONE) {
            return;
        }
        val repository = NetworkRepository()
        repository.requestMinPrice(
            compilationsId,
            RequestManagerFailKT<GetMinPriceBean>(
                onSuccess = { data ->
                    //后台未传默认取最小价格
                    var minPrice = data?.min_price ?: ""
                    //开关打开时取秒杀价格，否则以最小为准
                    if (VideoShowUtil.isMiaoshaDialogEnabled()) {
                        // When the switch is on, the sale price replaces min_price, and a null
                        // value becomes an empty string.
                        minPrice = data?.miao_sha_price ?: ""
                    }
                    params.minActivePrice = minPrice
                    // 重新绑定显示（仅绑定剧情信息，不重新加载广告）
                    bindDramaInfo()
                },
                // 接口失败不做处理
                onFail = { /* 不做处理 */ }
            )
        )
    }

    fun observeViewModel() {
        // The popup itself is the lifecycle owner of the observation; failed results change
        // nothing on screen.
        viewModel.unlockResult.observe(this) { result ->
            if (result.success) {
                val data = result.data as GuoqihuiyuantanchuangBean?
                dataBean = data
                data?.vip_price?.let { vipPrice ->
                    mDatabinding.layoutUnlock.visible()
                    mDatabinding.tvIndulgenceTip.visible()
                    mDatabinding.clProtocol.root.visible()
                    // 数据加载完成后启动脉冲动画
                    startPulseAnimation(mDatabinding.layoutUnlock)
                    // Views hidden in the layout are revealed here only when vip_price is present.
                    mDatabinding.hintText.text = vipPrice.xxx_title
                    //底部文案
                    if (vipPrice.bottom_copy?.isEmpty() == true) {
                        // Only an empty string hides the tips; a null bottom_copy shows the view
                        // without changing its text.
                        mDatabinding.clProtocol.tvVipTips.gone()
                    } else {
                        mDatabinding.clProtocol.tvVipTips.visible()
                        vipPrice.bottom_copy?.let {
                            mDatabinding.clProtocol.tvVipTips.text = Html.fromHtml(it, null, HtmlFontTagHandler(context))
                        }
                    }
                    vipPrice.let { vipPrice ->
                        //需签约自动续费
                        if (vipPrice.is_agreement == 1) {
                            // Called before tvIndulgenceTip is shown again, so the timer starts
                            // only if the tip was not GONE when the data arrived.
                            startCountdown()
                            mDatabinding.clProtocol.layoutRenew.visible()
                            mDatabinding.clProtocol.layoutVip.visible()
                            mDatabinding.tvIndulgenceTip.visible()
                            mDatabinding.tvTag.gone()
                        } else {
                            //无需签约自动续费
                            mDatabinding.clProtocol.layoutVip.visible()
                            // Without an agreement plan only the member agreement row is offered,
                            // and the countdown tip is replaced by tvTag.
                            mDatabinding.clProtocol.layoutRenew.gone()
                            mDatabinding.tvIndulgenceTip.gone()
                            mDatabinding.tvTag.visible()
                        }
                    }
                }
            }
        }
    }

    fun onUnlockClicked() {
        // An agreement plan requires both checkboxes, while a non-agreement plan requires only the
        // member agreement box.
        val isVip: Boolean =
            dataBean?.vip_price?.is_agreement == 1
        if (isVip) {
            // When the rule dialog is enabled, the checkbox states are not checked at all, because
            // confirming that dialog ticks both boxes.
            if (ConfigGet.isShowRuleDialog()) {
                val title = dataBean?.vip_price?.tan_two?.title ?: ""
                val text = dataBean?.vip_price?.tan_two?.text ?: ""
                showRuleDialog(title, text)
            } else {
                // With neither box ticked, the dialog type is BeforeOpenProtocol; with only the
                // member box ticked, it is AutoRenewProtocol; with only the renewal box ticked, it
                // is UncheckedProtocol.
                if (!isVipChecked() && !isRenewChecked()) {
                    //未勾选 两个协议
                    showVipProtocolDialog(VipProtocolDialog.ProtocolType.BeforeOpenProtocol)
                    return
                }
                if (isVipChecked() && !isRenewChecked()) {
                    //未勾选 续费协议
                    showVipProtocolDialog(VipProtocolDialog.ProtocolType.AutoRenewProtocol)
                    return
                }
                if (!isVipChecked() && isRenewChecked()) {
                    showVipProtocolDialog(VipProtocolDialog.ProtocolType.UncheckedProtocol)
                    return
                }
                //已经同意 两个协议
                submitPayOrder()
            }
        } else {
            //未勾选 会员协议
            if (!isVipChecked()) {
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.UncheckedProtocol)
                return
            }
            //已勾选 会员协议

            submitPayOrder()

        }
    }

    private fun showVipProtocolDialog(type: VipProtocolDialog.ProtocolType) {
        // Whatever the type, confirming the protocol dialog goes through agreeAndPay.
        XPopup.Builder(context)
            .asCustom(
                VipProtocolDialog(
                    mActivity,
                    type,
                    { agreeAndPay() }
                )
            )
            .show()
    }

    fun agreeAndPay() {
        // Both boxes are ticked even for non-agreement plans, so the screen reflects consent
        // before the order is submitted.
        mDatabinding.clProtocol.cbVip.isChecked = true
        mDatabinding.clProtocol.cbRenew.isChecked = true
        submitPayOrder()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_drama_unlock2

    override fun onCreate() {
        super.onCreate()
        // Binding must come first because every later step reads mDatabinding.
        mDatabinding = DataBindingUtil.bind(popupImplView)!!
        // Observation starts before loadData at the end of onCreate, so the first result reaches
        // the observer.
        observeViewModel()
        mDatabinding.setClickProxy(ClickHandler())
        //初始化信息流
        loadBanner(mDatabinding.containerFrame)
        // 初始化剧集信息
        bindDramaInfo()
        //获取最低价格
        loadMinPrice(params.compilationsId)

        //其他免广告方式 文案
        mDatabinding.priceText.text = SpanUtils()
            .append("其他免广告方式")
            .setUnderline()
            .create()
        mDatabinding.clProtocol.tvVip.setClickableLinkText("《会员服务协议》") {
            openVipAgreement()
        }
        mDatabinding.clProtocol.tvRenew.setClickableLinkText("《自动续费协议》") {
            openRenewAgreement()
        }
        // Applied after the link spans are set on tvVip and tvRenew.
        ConfigGet.applyProtocolStyle(context, mDatabinding.clProtocol)
        //加载数据
        viewModel.loadData()
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().track(context, "jujipopup_show")
        // On show the countdown starts only if tvIndulgenceTip is visible at that moment;
        // otherwise the data observer starts it for agreement plans.
        startCountdown()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the 10 ms task so it does not keep writing to the button after the popup closes.
        cancelCountdown()
    }

    fun cancelCountdown() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    override fun onClick(v: View?) {
        // 点击事件由 ClickHandler 处理
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pay holder created in the property initializer, which this popup owns.
        payHolder.release()
    }

    inner class ClickHandler {
        fun onCloseClick() {
            // The popup is dismissed before the caller is told, and state -1 means it was closed.
            dismiss()
            callback.invoke(this@NewDramaUnlockDialog2, -1)
            Analytics.getInstance().track(context, "jujipopup_close_click")
        }

        fun onSubscribeClick() {
            Analytics.getInstance().track(context, "jujipopup_subscribe_click")
            // 解锁按钮点击
            onUnlockClicked()
        }

        fun onOtherClick() {
            // State 2 is reported without dismissing, so the caller decides whether to close the
            // popup.
            callback.invoke(this@NewDramaUnlockDialog2, 2)
            Analytics.getInstance().track(context, "jujipopup_other_click")
        }

        fun onAdClick() {
            // State 1 is reported and the popup stays open.
            callback.invoke(this@NewDramaUnlockDialog2, 1)
            Analytics.getInstance().track(context, "jujipopup_ad_click")
        }
    }

    fun bindDramaInfo() {
        // Returns early without a context or with a destroyed Activity, which matters when the
        // price callback arrives late.
        val ctx = context ?: return
        // 如果 context 是 Activity，检查是否已 destroy
        if (ctx is Activity && ctx.isDestroyed) {
            return
        }
        ImageLoader.load(ctx, params.dramaCover, mDatabinding.rivCover)
        mDatabinding.titleText.text = params.dramaName
        mDatabinding.cancelButton.text = "看广告解锁${params.totalEpisodes}集剧情"
        // episodeIndex counts from zero, so index 0 is shown as "第1集".
        mDatabinding.unlockButton.text = "第${params.episodeIndex + 1}集"
    }

    /**
     * 为 TextView 设置可点击的链接文本
     */
    private fun TextView.setClickableLinkText(text: String, onClick: () -> Unit) {
        // Without LinkMovementMethod the click span would not receive touches.
        movementMethod = LinkMovementMethod.getInstance()
        // A fully transparent highlight hides the background flash when the link is pressed.
        highlightColor = Color.parseColor("#00000000")  // 不显示背景高亮
        val spannableString = SpanUtils()
            .append(text)
            .setClickSpan(ConfigGet.getBottomTextColorInt(), true) {
                onClick.invoke()
            }
            .create()
        // 直接设置文本
        this.text = spannableString
    }

    /**
     * Defaults: minActivePrice "9.9", two episodes and viewType 1; loadMinPrice overwrites
     * minActivePrice, and viewType is passed on into PayParams.
     */
    class DramaUnlockParams(
        val compilationsId: String,
        var minActivePrice: String = "9.9",
        val totalEpisodes: Int = 2,
        val dramaName: String = "",
        val dramaCover: String = "",
        val episodeIndex: Int = 0,
        val freeEpisodes: Int = 0,
        val viewType: Int = 1
    )

}
