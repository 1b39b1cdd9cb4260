/*
 * Shows a full-screen new-user offer popup that pairs a swipeable carousel of guide dramas with a
 * paid membership offer, an ad-unlock or give-up link and a countdown to the start of the next
 * day. onCreate binds the layout, wires the pager and LiveData observers, then asks
 * NewUserGuideViewModel to load config and guide data. onShow starts a 10 ms countdown timer and
 * onDismiss stops it. Tapping pay goes through confirmPay, which may first show a rule or protocol
 * dialog whose confirm ticks both boxes and calls pay. A successful payment updates the shared
 * is_member value and posts a VipStateChangeEvent that this dialog also receives, dismissing
 * itself when the new state counts as a member.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.VipStateChangeEvent
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.NewUserGuideDialogAdapter
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogNewUserGuideBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.util.VipHelper
import com.brivalio.v.show.ui.view.ScalePageTransformer2
import com.brivalio.v.show.viewmodel.NewUserGuideViewModel
import com.brivalio.v.utils.VideoShowUtil
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.DateUtil
import unnamed.PayCallback
import unnamed.PayUtil
import unnamed.ShortPlayConfigHolder
import unnamed.ToastUtil
import unnamed.UiThreadHelper

class NewUserGuideDialog(val mActivity:Activity,var fragment: Fragment) : FullScreenPopupView(mActivity){

    val TAG = "NewUserGuideDialog"

    lateinit var dataBinding: DialogNewUserGuideBinding

    /**
     * Matched against the request code passed to onLoginResult; results carrying any other code
     * are ignored there.
     */
    val requestCode = 100

    val viewModel by lazy { NewUserGuideViewModel() }

    val vipHelper = VipHelper(mActivity)

    /**
     * Callbacks here are the only place a completed payment changes membership state; a cancelled
     * payment does nothing.
     */
    val payUtils = PayUtil(context as Activity, object : PayCallback {
        override fun onPaySuccess(message: String?, type: Int) {
            val payBean = viewModel.isPayBean.value
            val dingYueList = payBean?.ding_yue_list
            val memberType = dingYueList?.member_type
            // The member type comes from the current pay bean, so a missing bean, subscription
            // list or member_type gives 0; for example member_type "2" gives vipState 2.
            val vipState = if (payBean==null||dingYueList==null||memberType==null){
                0
            }else{
                Integer.parseInt(memberType)
            }

            //更新配置中的is_member
            ShortPlayConfigHolder.short_play_config.is_member = vipState

            //发送vip状态变更事件
            EventBus.getDefault().post(VipStateChangeEvent(vipState))

            if(viewModel.needRefreshVip()){
                vipHelper.quickLogin()
            }
        }

        override fun onPayFail(message: String?, errType: String?, type: Int) {
            ToastHelper.show(message!!)
        }

        override fun onPayCancel(message: String?, type: Int) {
        }
    })

    lateinit var adapter: NewUserGuideDialogAdapter

    var launcher: ActivityResultLauncher<Intent>? = null

    var timer:Timer? = null

    var timerTask:TimerTask? = null

    /**
     * Set at construction and recomputed in every startCountdown, so a dialog shown again counts
     * toward the day boundary current at that time.
     */
    var nextDayTime:Long? = DateUtil.getNextDayTime()

    private fun isRenewChecked() = dataBinding.clProtocol.cbRenew.isChecked

    private fun isVipChecked() = dataBinding.clProtocol.cbVip.isChecked

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_guide
    }

    override fun onCreate() {
        super.onCreate()

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        // dataBinding must be set before anything below, since the link texts, pager setup and
        // observers all read it.
        dataBinding = DataBindingUtil.bind<DialogNewUserGuideBinding>(popupImplView)!!

        dataBinding.setHandler(ClickHandler())

        dataBinding.clProtocol.tvVip.setLinkText("《会员服务协议》") {
            showMemberAgreement()
        }

        dataBinding.clProtocol.tvRenew.setLinkText("《自动续费协议》") {
            showAutoRenewAgreement()
        }

        // The pager setup creates the adapter, so it has to run before observeViewModel, whose
        // guideList observer calls the lateinit adapter.
        setupGuidePager()
        observeViewModel()
        dataBinding.tvUnlockAd.setText(SpanUtils().also {
            it.append("看广告解锁")
            it.setUnderline()
        }.create())


        dataBinding.tvGiveUp.setText(SpanUtils().also {
            it.append("放弃新人特惠")
            it.setUnderline()
        }.create())
        // Exactly one of the two underlined links is shown, decided by the view model.
        if (viewModel.isShowGiveUp()) {
            dataBinding.tvUnlockAd.gone()
            dataBinding.tvGiveUp.visible()
        }else{
            dataBinding.tvUnlockAd.visible()
            dataBinding.tvGiveUp.gone()
        }
        // Observers are already attached at this point, so whatever initConfig and loadGuideData
        // publish is rendered by them.
        viewModel.initConfig(context)
        viewModel.loadGuideData()
        startPulseAnimation(dataBinding.btnUnlock)
        ConfigGet.applyProtocolStyle(context,dataBinding.clProtocol)
    }

    override fun onShow() {
        super.onShow()
        startCountdown()
        Analytics.getInstance().onEvent(context, "Paid_guidance_show")
    }

    /**
     * Safe to call when no countdown runs, because both fields may be null; nulling them lets
     * startCountdown tell nothing is pending.
     */
    fun cancelCountdown(){
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    override fun onDismiss() {
        super.onDismiss()
        cancelCountdown()
    }

    private fun setupGuidePager() {
        // The first child of a ViewPager2 is its RecyclerView. Padding both sides by a quarter of
        // the screen width with clipToPadding off shows part of the neighbouring pages.
        val recyclerView = dataBinding.vpDrama.getChildAt(0) as RecyclerView
        val nextItemVisibleWidth = (ScreenUtils.getScreenWidth() * 0.25f).toInt()
        recyclerView.apply {
            setPadding(nextItemVisibleWidth, 0, nextItemVisibleWidth, 0)
            clipToPadding = false
        }

        adapter = NewUserGuideDialogAdapter(context)
        // Keeping two pages on each side alive means the partly visible neighbours are already
        // laid out when the padding reveals them.
        dataBinding.vpDrama.offscreenPageLimit = 2
        dataBinding.vpDrama.adapter = adapter
        dataBinding.vpDrama.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // getItemOrNull leaves the name and description unchanged for a position with no
                // item.
                val dataModel = adapter.getItemOrNull(position)
                dataModel?.let {
                    dataBinding.tvDramaName.text = it.name
                    dataBinding.tvDramaDesc.text = it.desc
                }
            }
        })

        dataBinding.vpDrama.setPageTransformer(ScalePageTransformer2(context))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate; payUtils is released because
        // it holds the payment callback.
        EventBus.getDefault().unregister(this)
        payUtils.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipStateChangeEvent) {
        Log.d("EventBus-PaySuccess", "onVipPaySuccessEvent() called with: event = $event is_member=${event.getMemberState()}")
        // Only member states dismiss the dialog; any other state is marked handled but leaves it
        // open.
        event.markHandled()
        val memberState = event.getMemberState()
        if(VideoShowUtil.isMember(memberState)){
            refreshAfterPaySuccess()
        }
    }

    fun startCountdown() {
        // Cancelling first ensures that showing the dialog again never leaves two timers writing
        // the same text view.
        cancelCountdown()

        timer = Timer()
        nextDayTime = DateUtil.getNextDayTime()
        val task = object : TimerTask() {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                // Example: a difference of 3,723,456 ms gives hours 1, minutes 2, seconds 3 and a
                // last field of 45, since 456 ms divided by 10 is shown as hundredths.
                val difference = nextDayTime!! - currentTime

                // Once the day boundary has passed, the timer stops and the text keeps its last
                // value.
                if (difference < 0) {
                    timer?.cancel()
                    return
                }
                // The modulo keeps hours within 0 to 23, so the display always has four two-digit
                // fields.
                val hours = (difference % (24*60*60*1000) / (60 * 60 * 1000))
                val minutes = (difference % (60 * 60 * 1000) / (60 * 1000))
                val seconds = (difference % (60 * 1000) / 1000)
                val milliseconds = (difference % 1000) / 10

                // TimerTask runs on the timer's background thread, so the text view is only
                // touched after switching to the UI thread.
                UiThreadHelper.runOnUiThread {
                    updateText(hours, minutes, seconds, milliseconds)
                }
            }
            private fun updateText(hours:Long,minutes:Long,seconds:Long,milliseconds:Long){
                dataBinding.tvCountdown.setText("${String.format("%02d", hours)}:${String.format("%02d", minutes)}:${String.format("%02d", seconds)}:${String.format("%02d", milliseconds)}")

            }
        }
        timerTask = task

        // 每隔10毫秒执行一次
        timer?.schedule(task, 0, 10)
    }

    private fun showAutoRenewAgreement() {
        ProtocolNavigator.openAutoRenewProtocol(context)
    }

    private fun showMemberAgreement() {
        ProtocolNavigator.openMemberProtocol(context)
    }

    private fun showVipProtocolDialog(protocolType: VipProtocolDialog.ProtocolType) {
        val builder = XPopup.Builder(context)

        // agreeAndPay is passed as the protocol dialog's confirm action, so agreeing there ticks
        // both boxes and pays.
        builder.asCustom(VipProtocolDialog(mActivity, protocolType, ::agreeAndPay)).show()
    }

    fun showRuleDialog(title:String,content:String) {
        val builder = XPopup.Builder(context)

        builder.asCustom(VipRechargeRuleDialog(mActivity,title,content) {
            agreeAndPay()
        }).show()
    }

    /**
     * Both boxes are ticked so that a later confirmPay reaches pay without asking again, unless
     * is_tan_chuang is 1.
     */
    fun agreeAndPay() {
        dataBinding.clProtocol.cbVip.isChecked = true
        dataBinding.clProtocol.cbRenew.isChecked = true
        pay()
    }

    fun onLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this dialog's request code marks the current pay bean as
        // logged in; other results are ignored.
        if (this@NewUserGuideDialog.requestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val payBean = viewModel.isPayBean.value
                payBean?.let {
                    it.is_login = 1
                }
            }
        }
    }

    fun startPulseAnimation(view: View) {
        // 创建一个缩小的ScaleAnimation
        val scaleDown = ScaleAnimation(
            1.0f, 0.9f, // 从正常大小缩小到原来的0.9倍
            1.0f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f, // 中心点X
            Animation.RELATIVE_TO_SELF, 0.5f // 中心点Y
        )

        // 设置循环模式和时长
        scaleDown.repeatCount = Animation.INFINITE
        scaleDown.repeatMode = Animation.REVERSE
        // With REVERSE and INFINITE, each 400 ms shrink to 0.9 is followed by a 400 ms grow back,
        // an 800 ms pulse around the view's centre.
        scaleDown.duration = 400

        view.startAnimation(scaleDown)
    }

    fun refreshAfterPaySuccess(){
        // Shared by the paid path (through the VIP event) and the rewarded-ad path, so both close
        // the dialog and reload user info.
        dismiss()
        viewModel.refreshUserInfo()
    }

    fun pay() {
        val protocolBean = viewModel.isPayBean.value
        // When no pay bean or subscription list has loaded yet, the call does nothing and gives no
        // feedback.
        protocolBean?.let {
            val dingYueList = it.ding_yue_list
            dingYueList?.let {
                Log.d(this@NewUserGuideDialog.TAG, "pay() called")
                payUtils.pay(
                    it.vip_money,
                    it.member_type,
                    2,
                    null,
                    PaySceneId.TYPE13.sceneId,
                    it.action_type,
                    it.is_agreement
                )
            }
        }
    }

    fun confirmPay() {
        val dingYueList = viewModel.isPayBean.value?.ding_yue_list

        when {
            // A pay bean with is_tan_chuang 1 always shows the rule dialog first, whatever the
            // checkboxes say; its confirm then goes to agreeAndPay.
            dingYueList?.is_tan_chuang == 1 ->{
                val title = dingYueList?.tan_two?.title?:""
                val content = dingYueList?.tan_two?.text?:""
                showRuleDialog(title, content)
            }

            // The remaining cases cover the four checkbox combinations: neither, VIP only and
            // renew only each open a protocol dialog of a matching type, and only both ticked pays
            // directly.
            !isVipChecked() && !isRenewChecked() ->
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.BeforeOpenProtocol)

            isVipChecked() && !isRenewChecked() ->
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.AutoRenewProtocol)

            !isVipChecked() &&  isRenewChecked() ->
                showVipProtocolDialog(VipProtocolDialog.ProtocolType.UncheckedProtocol)

            else ->pay()
        }
    }

    fun observeViewModel() {
        viewModel.isPayBean.observe(this@NewUserGuideDialog) { payBean ->
            // 更新UI显示
            dataBinding.unlockText.text = payBean?.min_price
            dataBinding.unlockTip.text = payBean?.name

            // 更新底部VIP提示文字
            dataBinding.clProtocol.tvVipTips.text = payBean?.bottom_copy

            // 如果有VIP提示内容，更新提示标题和内容
            payBean?.let {
                // Title and content are replaced only by non-empty values, so an empty field keeps
                // the text already shown; the title gets a trailing colon.
                it.vip_tips_title?.takeIf { it.isNotEmpty() }?.let { title ->
                    dataBinding.tvVipTitle.text = "$title:"
                }

                it.vip_tips_content?.takeIf { it.isNotEmpty() }?.let { content ->
                    dataBinding.tvVipContent.text = content
                }
            }
        }

        // 观察引导剧列表变化，定位到靠近中间且与列表起点对齐的位置，便于左右循环滑动
        viewModel.guideList.observe(this@NewUserGuideDialog) { list ->
            val displayList = list ?: mutableListOf()
            // An empty or null list leaves the adapter and pager as they were.
            if (displayList.isEmpty()) return@observe

            adapter.setList(displayList)

            val largeStartPos = Int.MAX_VALUE / 2
            val listSize = displayList.size
            val remainder = largeStartPos % listSize
            // Example: Int.MAX_VALUE / 2 is 1,073,741,823; with 5 items the remainder is 3, so
            // targetPos is 1,073,741,820, the largest multiple of the list size not above the
            // midpoint, which leaves ample room to swipe both ways.
            val targetPos = largeStartPos - remainder

            // Jumping without smooth scrolling avoids animating across about a billion pages.
            dataBinding.vpDrama.setCurrentItem(targetPos, false)

            adapter.notifyDataSetChanged()
        }

        // 观察剧集列表加载
        viewModel.dramaListEvent.observe(this@NewUserGuideDialog) {
        }
    }

    /**
     * 弹窗按钮点击事件
     */
    inner class ClickHandler {

        fun onSkipClick() {
            Analytics.getInstance().onEvent(this@NewUserGuideDialog.context, "Paid_guidance_skip_click")
            // Skipping counts toward a daily record under this key before the dialog closes.
            VideoShowUtil.plusDailyRecord("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
            dismiss()
        }

        fun onUnlockAdClick() {
            //看广告
            Analytics.getInstance().onEvent(this@NewUserGuideDialog.context, "Paid_guidance_ad_click")
            BestInterFullRewardAdPresenter.getInstance(this@NewUserGuideDialog.context as Activity)
                .showAd(
                    this@NewUserGuideDialog.context as Activity,
                    "首页新人付费引导",
                    object : BestInterFullRewardAdPresenter.RewardAdListener {
                        override fun onFail(code: Int) {
                            super.onFail(code)
                            ToastUtil.show("解锁失败")
                        }

                        override fun onReward(code: Int, message: String) {
                            super.onReward(code, message)
                            // A granted reward is treated like a successful payment: the dialog
                            // closes and user info is refreshed.
                            refreshAfterPaySuccess()
                        }
                    })
        }

        fun onPayClick() {
            Analytics.getInstance().onEvent(this@NewUserGuideDialog.context, "Paid_guidance_pay_click")
            // Only records the tap; whether payment starts right away or a dialog appears is
            // decided by confirmPay.
            confirmPay()
        }
    }

    companion object {

        private fun TextView.setLinkText(key: String, clickListener: () -> Unit) {
            // LinkMovementMethod is what lets the click span receive taps; the fully transparent
            // highlight color stops a tapped link from leaving a coloured background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.parseColor("#00000000")

            val spanUtil = SpanUtils().also { span ->
                span.append(key)
                    .setClickSpan(
                        ConfigGet.getBottomTextColorInt(),
                        true
                    ) {
                        // The whole key text is one click span, tinted with the configured bottom
                        // text color, that runs the supplied listener.
                        clickListener.invoke()
                    }
            }
            text = spanUtil.create()
        }
    }

}
