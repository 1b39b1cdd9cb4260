/*
 * Shows a one-column list of dramas with a VIP promotion banner, and unlocks items through a
 * rewarded ad. The view model's honourDramaResult feeds onDramaListLoaded, which fills the
 * adapter. Tapping an item's lock view shows a reward ad tagged DRAMA_UNLOCK. When EventBus
 * delivers the matching TaskDoneEvent, a 60-second countdown starts and awaitingUnlock is set, so
 * the next loaded list flags every item as unlock-timing. clearUnlockEvent clears those flags, and
 * onResume reloads the list once enough time has passed since the last refresh or pause.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.appEvents
import com.garrilix.common.bean.HonourDramaModel
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.TaskRewardPosition
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.HonourDramaTypeAdapter
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.FragmentHonourDramaBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.view.VipActiveChannelView
import com.brivalio.v.show.viewmodel.HonourDramaViewModel
import com.brivalio.v.utils.VideoShowUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.Analytics
import unnamed.ShortPlayConfigHolder
import unnamed.StatusBarUtil
import unnamed.UpdatePolicy
import unnamed.ViewPaddingUtil

/**
 * 荣誉剧场页面
 */
class HonourDramaFragment : BaseDbFragment<HonourDramaViewModel, FragmentHonourDramaBinding>() {

    /**
     * Stays null until registerResultLauncher runs in initData. openDramaDetail passes it to the
     * detail screen.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Once the banner's close button sets this, refreshVipView keeps the banner hidden. No shown
     * code sets it back to false.
     */
    private var vipClosed = false
    // ====== 倒计时相关 ======
    private var countDownSeconds = 60
    // ====== 解锁广告 ======
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    /**
     * Created on first use. Both click listeners and every data update go through this one
     * instance.
     */
    private val honourDramaAdapter: HonourDramaTypeAdapter by lazy { HonourDramaTypeAdapter() }
    /**
     * Time of the last list refresh or pause. onResume compares it with the current interval to
     * decide whether to reload.
     */
    private var lastActiveTime = 0L

    /** 是否正在等待解锁改变元数据（解锁触发的加载） */
    private var awaitingUnlock = false

    /**
     * Subscribes to three sources: the view model's list result, the app-wide open-drama event and
     * the clear-unlock event.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()

        // ====== 数据监听 ======
        mViewModel.honourDramaResult.observe(viewLifecycleOwner) { result ->
            onDramaListLoaded(result)
        }

        // ====== 事件监听 ======
        appEvents.openDramaEvent.observeInFragment(this) { dramaId ->
            openDramaDetail(dramaId)
        }

        // The Boolean payload is passed along, but clearUnlockTimes ignores it and clears every
        // item.
        appEvents.clearUnlockEvent.observeInFragment(this) {
            clearUnlockTimes(it)
        }
    }

    override fun initData() {
        // Stamping the time before the first load keeps an onResume within the next 5 seconds from
        // loading the list again.
        lastActiveTime = System.currentTimeMillis()
        mViewModel.refreshDramaList()
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus rejects registering the same subscriber twice. onDetach
            // removes the registration.
            EventBus.getDefault().register(this)
        }
        registerResultLauncher()

        // Closing hides the banner now, and through vipClosed on every later refreshVipView.
        mDatabind.vipActiveChannelView.onCloseListener = object : VipActiveChannelView.OnCloseListener {
            override fun onClose() {
                vipClosed = true
                mDatabind.vipActiveChannelView.gone()
            }
        }

        mDatabind.vipActiveChannelView.onVipActiveListener = object : VipActiveChannelView.OnVipActiveListener {
            override fun onCountdownFinished() {
                super.onCountdownFinished()
                // When the banner's own countdown ends, its visibility and view type are worked
                // out again.
                refreshVipView()
            }

            override fun onMiaoshaClick() {
                super.onMiaoshaClick()
                // The flash-sale click and the normal click both reach the same pay handler, which
                // initView binds as click.
                mDatabind.click?.onPayClick()
            }

            override fun onNormalClick() {
                mDatabind.click?.onPayClick()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = PayClickHandler()
        mDatabind.vipActiveChannelView.bindLifecycle(this)
        StatusBarUtil.setTransparentStatusBar(mActivity)
        StatusBarUtil.setLightStatusBar(mActivity)
        // The top padding equals the status bar height, so content under the transparent status
        // bar is pushed below it.
        ViewPaddingUtil.setTopPadding(mDatabind.flTranslucent, StatusBarUtil.getStatusBarHeight(mActivity))
        setupRecyclerView()
    }

    override fun onDetach() {
        // Dropping the presenter makes the next showRewardAd fetch a fresh instance.
        super.onDetach()
        adPresenter = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    override fun onPause() {
        super.onPause()
        // Time spent away counts from here, so onResume measures the gap since the fragment was
        // last visible.
        lastActiveTime = System.currentTimeMillis()
    }

    /**
     * The interval follows the countdown. For example, with countDownSeconds at 30, a resume 10 s
     * after pausing gives 10000 < 30000, so no reload. At the idle value 60 the interval is 5000
     * ms, so the same resume reloads.
     */
    override fun onResume() {
        super.onResume()
        Analytics.get().onEvent(context, "zunxiang_show")
        refreshVipView()
        // 正在解锁等待中，跳过自动刷新
        if (awaitingUnlock) return
        // 倒计时中以剩余秒数作为刷新间隔，否则为 5 秒
        val delayTime = if (countDownSeconds in 1 until 60) countDownSeconds * 1000L else 5000L
        if (System.currentTimeMillis() - lastActiveTime >= delayTime) {
            lastActiveTime = System.currentTimeMillis()
            mViewModel.refreshDramaList()
        }
    }

    // ====================================================================
    // 接收看完激励广告后的事件
    // ====================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskDoneEvent?) {
        // Events can still arrive between detach and unregistering, so they are dropped here.
        if (isDetached) return
        if (event == null) return

        // Only DRAMA_UNLOCK completions, which onLockClick tags, count here. The countdown's first
        // tick lowers it from 60 to 59 after one second, which blocks further lock clicks.
        // awaitingUnlock makes the next list result flag all items and makes onResume skip its
        // timed reload until then.
        if (event.getPosition() == TaskRewardPosition.DRAMA_UNLOCK) {
            startCountDown(1000)
            awaitingUnlock = true
            mViewModel.resetUnlockState()
            if (context is Activity) {
            }
        }
    }

    /**
     * 设置列表及其点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        // The adapter is attached with a single-column grid.
        mDatabind.rvDramaType.setup(GridLayoutManager(context, 1), honourDramaAdapter, false)
        // 关闭 RecyclerView 默认局部刷新动画
        (mDatabind.rvDramaType.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // A tap on the whole row only reaches onEmptyItemClick. Lock taps arrive as child clicks
        // below.
        honourDramaAdapter.setOnItemClickListener { adapter, view, position ->
            onEmptyItemClick(adapter, view, position)
        }

        honourDramaAdapter.setOnItemChildClickListener { adapter, view, position ->
            onLockClick(view, position)
        }
    }

    private fun onEmptyItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }

    // ====================================================================
    // 解锁改变时间
    // ====================================================================

    private fun clearUnlockTimes(clear: Boolean?) {
        // Walks the adapter's current list in place, then redraws every row.
        val count = honourDramaAdapter.data.size
        repeat(count) { i ->
            val item = honourDramaAdapter.data[i]
            item.isStartUnlockTime = false
        }
        honourDramaAdapter.notifyDataSetChanged()
    }

    // ====================================================================
    // 数据加载
    // ====================================================================

    /**
     * 数据刷新完成
     * 解锁触发的加载完成后，标记所有条目开始解锁计时
     */
    private fun onDramaListLoaded(result: HonourDramaModel.Result) {
        // The new list replaces the old one before any flags are set. Flags set on earlier items
        // do not carry over.
        honourDramaAdapter.setNewData(result.dataList)
        refreshVipView()
        if (awaitingUnlock) {
            // The flag is cleared first, so only the first load after an unlock marks items.
            awaitingUnlock = false
            val count = honourDramaAdapter.data.size
            repeat(count) { i ->
                val item = honourDramaAdapter.data[i]
                item.isStartUnlockTime = true
            }
            honourDramaAdapter.notifyDataSetChanged()
        }
    }

    // ====================================================================
    // 详情回调
    // ====================================================================

    private fun openDramaDetail(dramaId: String) {
        // The dramaId goes to the detail screen together with the launcher whose result reaches
        // onActivityResult.
        DPDramaDetailFragment3.launchForResult(mActivity, dramaId, 0, resultLauncher)
    }

    private fun onActivityResult(result: ActivityResult) {
    }

    private fun registerResultLauncher() {
        // The result of the detail screen started with this launcher goes to onActivityResult.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResult(result)
        }
    }

    // ====================================================================
    // 解锁按钮（作为 ItemChildView）
    // ====================================================================

    private fun onLockClick(view: View, position: Int) {
        // Only the llLock child view reacts, and only for a logged-in user. Nothing happens if the
        // tapped item is already unlock-timing, or if a countdown is running (1 to 59). 60 is the
        // idle value.
        when (view.id) {
            R.id.llLock -> {
                if (UpdatePolicy.isLoggedIn()) {
                    val model = honourDramaAdapter.data[position]
                    if (model.isStartUnlockTime) return
                    if (countDownSeconds in 1..59) return

                    // 展示激励广告
                    val rewardParam = RewardVideoParam().apply {
                        // This tag is the one onTaskDoneEvent matches to start the unlock flow.
                        this.position = TaskRewardPosition.DRAMA_UNLOCK
                        this.type = 5000
                    }
                    showRewardAd(rewardParam)
                }
            }
        }
    }

    /**
     * Each call starts a coroutine in lifecycleScope that waits, then lowers the count and
     * schedules the next one-second tick while the count is above zero. Started with 1000, a full
     * run takes about 60 ticks, from 60 down to 0. At 0 the count is set back to 60, which means
     * idle again.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun startCountDown(time: Long) {
        lifecycleScope.launch {
            delay(time)
            countDownSeconds--
            if (countDownSeconds > 0) {
                startCountDown(1000)
            } else {
                countDownSeconds = 60
            }
        }
    }

    private fun showRewardAd(param: RewardVideoParam) {
        // The presenter is fetched once and reused until onDetach clears it.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }

        // The request carries the ad type from the param, 5000 for unlocks, plus the task
        // position, taskId and did, which tie the finished ad back to a TaskDoneEvent.
        val request = AdRequest(
            mActivity,
            param.type
        )
        request.setTaskInfo(
            param.position,
            param.taskId,
            param.did
        )
        request.setListener(null)
        adPresenter?.show(
            mActivity,
            request.build(),
            AdCallback(request)
        )
    }

    // ====================================================================

    /**
     * 点击调用
     */
    inner class PayClickHandler {
        /**
         * Opens the pay scene with the member action type and scene TYPE7, from both banner
         * clicks.
         */
        fun onPayClick() {
            ProtocolNavigator.openPayScene(
                requireContext(),
                VideoShowUtil.getMemberDialogActionType(),
                PaySceneId.TYPE7.sceneId,
            )
        }
    }

    fun refreshVipView() {
        // The banner is hidden if the user closed it or if the view model reports it should not
        // show. Otherwise it shows with view type 1 when the flash-sale dialog is enabled, or type
        // 0 if not.
        if (vipClosed || !mViewModel.isVipVisible()) {
            mDatabind.vipActiveChannelView?.gone()
            return
        }
        mDatabind.vipActiveChannelView?.visible()
        if (VideoShowUtil.isMiaoshaDialogEnabled()) {
            mDatabind.vipActiveChannelView?.setViewType(1)
        } else {
            mDatabind.vipActiveChannelView?.setViewType(0)
        }
        mDatabind.vipActiveChannelView.refreshStyle(false)
        // 读取会员价格配置
        ShortPlayConfigHolder.config.short_play_config.vip_min_price
        ShortPlayConfigHolder.config.short_play_config.miao_sha_price
        VideoShowUtil.isMiaoshaDialogEnabled()
        ShortPlayConfigHolder.config.short_play_config.member_discount_ratio
    }
}
