/*
 * Builds a short-drama home page made of a category tab strip tied to a pager of category pages, a
 * last-watched bar inside a draggable app bar, a promotion view (mkgg) and a member flash-sale
 * popup. Loads start in initView, initData and onResume and come back through the LiveData
 * observers set in createObserver. Their handlers refill the shared dramaFenleiList and show or
 * hide views. The indicator and the pager both read that list, so both are notified after each
 * refill. Opening a drama goes through videoResultLauncher, whose result may pop the flash-sale
 * dialog, and paying goes through resultLauncher.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.DramaGoodRecommandBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.bean.drama.DramaIndexBean
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.common.app.EventKeys
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.adapter.DPDramaClassifyHomeFragmentPageAdapter
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.FragmentDpdramaVideo3Binding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.util.TriggerQueueManager
import com.brivalio.v.show.ui.view.AppBarLayoutBehavior
import com.brivalio.v.show.ui.view.DramaHistoryRecycerView3
import com.brivalio.v.show.ui.view.JLCirclePagerTitleView
import com.brivalio.v.show.ui.view.LastWatchView
import com.brivalio.v.show.ui.view.banner.DPDramaBanner
import com.brivalio.v.show.viewmodel.DPDramaViewModel3
import com.brivalio.v.utils.VideoShowUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DPInitEvent
import unnamed.ScreenUtil
import unnamed.StatusBarUtil
import unnamed.Analytics
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * 短剧视频页，可嵌入 DPDramaSquareFragment 中
 */
class DPDramaVideoFragment3 : BaseDbFragment<DPDramaViewModel3, FragmentDpdramaVideo3Binding>() {

    /** 下方分类 pager 的 tab Indicator */
    lateinit var commonNavigator: CommonNavigator
    private var banner: DPDramaBanner? = null
    private var historyView: DramaHistoryRecycerView3? = null
    private var classifyAdapter: DPDramaClassifyHomeFragmentPageAdapter? = null
    /** 最近看过容器 */
    private var lastWatchGroup: ViewGroup? = null

    /**
     * Backing list for the tab navigator's count and titles, also handed to the pager adapter;
     * handleFenleiList clears and refills this same instance rather than replacing it.
     */
    val dramaFenleiList = ArrayList<DramaFenleiBean.Fenlei>()
    private val triggerQueue = TriggerQueueManager()
    private var popupView: BasePopupView? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Last non-null home bean, written only by handleHomeBean.
     */
    private var homeBean: DramaHomeBean? = null

    /** 视频详情页返回 → 如果命中首页秒杀配置则弹出会员秒杀弹窗 */
    private var videoResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * handleFenleiList calls the lateinit commonNavigator, so initIndicator must have run before
     * any category result is delivered; loadData here only starts the request, and its result
     * arrives later through the observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadData()
        // The check stops a second register call for the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        registerActivityResults()
        initPlaceholder()
        initIndicator()
        initPager()
        initAppBar()
        mDatabind.setFragment(this)
    }

    override fun initData() {
        super.initData()
        // zjyjl visibility is decided once per initData and is not refreshed in onResume, unlike
        // mkgg.
        if (mViewModel.isZjyjlVisible()) {
            mDatabind.zjyjl.visible()
        } else {
            mDatabind.zjyjl.gone()
        }
        refreshMkggVisibility()
        VideoShowUtil.restoreNoAdCountdown()
        // loadIndex feeds indexLiveData, which drives membership and mkgg visibility in
        // handleIndexBean.
        mViewModel.loadIndex()
        mViewModel.loadGoodRecommend()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.applyStatusBar(mActivity)
        Analytics.getInstance().onEvent(EventKeys.eventSource, "shuajupage_show")
        // Page timing starts here and is closed by onPageEnd in onPause, so the two calls pair on
        // every resume/pause cycle.
        Analytics.getInstance().onPageStart(null, "shuajupage_view")
        //刷新用户信息
        mViewModel.refreshUserInfo()
        //加载最近看过
        mViewModel.loadLastWatch()
        // The category list is fetched again on every resume, so each result rebuilds the tabs and
        // notifies the pager.
        mViewModel.loadFenleiList()
        //更新秒杀/弹窗会员可见状态
        refreshMkggVisibility()
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().onPageEnd(null, "shuajupage_view")
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Observers are bound to viewLifecycleOwner, so they stop delivering once the fragment's
        // view is destroyed.
        with(mViewModel) {
            goodRecommendLiveData.observe(viewLifecycleOwner) { bean ->
                handleGoodRecommend(bean)
            }
            fenleiLiveData.observe(viewLifecycleOwner) { bean ->
                handleFenleiList(bean)
            }
            lastWatchLiveData.observe(viewLifecycleOwner) { list ->
                handleLastWatchList(list)
            }
            //首页信息更新
            homeLiveData.observe(viewLifecycleOwner) { bean ->
                handleHomeBean(bean)
            }
            //index 信息更新
            indexLiveData.observe(viewLifecycleOwner) { bean ->
                handleIndexBean(bean)
            }
        }
    }

    private fun initPlaceholder() {
    }

    //初始化下方分类 tab Indicator
    private fun initIndicator() {
        commonNavigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                // The count is read live from dramaFenleiList, so notifyDataSetChanged picks up a
                // new list size without a new adapter.
                override fun getCount(): Int = dramaFenleiList.size
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = JLCirclePagerTitleView(context)
                    val fenlei = dramaFenleiList[index]
                    simplePagerTitleView.text = fenlei.name
                    simplePagerTitleView.normalColor = Color.parseColor("#666666")
                    simplePagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                    simplePagerTitleView.textSize = 16f
                    simplePagerTitleView.setOnClickListener(`DPDramaVideoFragment3$2$1` {
                        // A tap selects the pager page with the same index, so tabs and pages must
                        // keep the same order from dramaFenleiList.
                        mDatabind.viewPager.currentItem = index
                    })
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val wrapPagerIndicator = WrapPagerIndicator(context)
                    wrapPagerIndicator.fillColor = Color.parseColor("#FE8934")
                    return wrapPagerIndicator
                }
            }
        }
        // 10dp converted to pixels is used as left and right padding of the tab strip.
        val horizontalPadding = ScreenUtil.dp2px(requireContext(), 10f)
        commonNavigator.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // 关联Indicator
        mDatabind.magicIndicator.navigator = commonNavigator
        // Keeps the indicator in step with the pager's scrolling and selected page in both
        // directions.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }

    private fun initPager() {
        classifyAdapter = DPDramaClassifyHomeFragmentPageAdapter(this)
        classifyAdapter?.setData(dramaFenleiList)
        // Keeps up to 7 pages on each side of the current one alive, so moving between nearby
        // categories does not rebuild their pages.
        mDatabind.viewPager.offscreenPageLimit = 7
        mDatabind.viewPager.adapter = classifyAdapter
    }

    //初始化AppBarLayout
    private fun initAppBar() {
        //监听滑动、展开、折叠状态。
        val params = mDatabind.appBar.layoutParams as CoordinatorLayout.LayoutParams
        // The drag and state listeners are set only when the app bar uses AppBarLayoutBehavior;
        // the last-watch listener below is set either way.
        if (params.behavior is AppBarLayoutBehavior) {
            val appBarLayoutBehavior = params.behavior as AppBarLayoutBehavior
            //监听是否能滑动
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    // Returning true lets the app bar be dragged by touches on the bar itself.
                    return true
                }
            })
            //监听滑动、展开、折叠状态。
            appBarLayoutBehavior.setStateListener(object :
                AppBarLayoutBehavior.StateListener {
                override fun onDragStart() {
                }

                override fun onDragEnd() {
                    // After a drag ends, a logged-in user's last-watch bar is switched to state 1;
                    // logged-out users are left unchanged.
                    if (mViewModel.isLoggedIn()) {
                        mDatabind.lwvLastwatch.setState(1)
                    }
                }
            })
        }
        mDatabind.lwvLastwatch.setOnLastWatchListener(object :
            LastWatchView.OnLastWatchListener {
            override fun onItemClick(dramaBean: DramaBean?) {
                openDramaDetail(dramaBean)
            }

            override fun onClose(view: LastWatchView) {
                super.onClose(view)
                // Closing records the closed state in the view model first and then hides the bar.
                mViewModel.updateLastWatchState(false)
                view.gone()
            }
        })
    }

    private fun refreshMkggVisibility() {
        (parentFragment as? DPDramaSquareFragment)?.refreshVipBanner()
        // Uses the current indexLiveData value, which may still be null before loadIndex returns.
        if (mViewModel.isMkggVisible(mViewModel.indexLiveData.value)) {
            mDatabind.mkgg.visible()
        } else {
            mDatabind.mkgg.gone()
        }
    }

    /** 拉取分类列表 */
    private fun loadData() {
        mViewModel.loadFenleiList()
    }

    private fun handleFenleiList(fenleiBean: DramaFenleiBean?) {
        // A null bean or a null fenleiList leaves the list empty, giving zero tabs and zero pages.
        dramaFenleiList.clear()
        fenleiBean?.fenlei_list?.let {
            dramaFenleiList.addAll(it)
        }
        commonNavigator.notifyDataSetChanged()
        classifyAdapter?.notifyDataSetChanged()
    }

    private fun handleLastWatchList(bean: List<DramaBean?>?) {
        if (mViewModel.isLoggedIn()) {
            // Only an empty non-null list hides the bar; a null list takes the else branch and
            // passes null to setData, and a list of 3 shows only its first entry.
            if (bean != null && bean.isEmpty()) {
                lastWatchGroup?.gone()
                mDatabind.lwvLastwatch.gone()
            } else {
                lastWatchGroup?.visible()
                val firstDrama = bean?.get(0)
                mDatabind.lwvLastwatch.visible()
                mDatabind.lwvLastwatch.setData(firstDrama)
            }
        }
        // The history list is updated for any non-null result, whether or not the user is logged
        // in.
        bean?.let {
            historyView?.setList(it.toMutableList())
        }
    }

    private fun handleGoodRecommend(bean: DramaGoodRecommandBean) {
        bean.data_rs?.let {
            // An empty or null recommendation list leaves the banner as it already was instead of
            // hiding it.
            if (it.isNotEmpty()) {
                banner?.visible()
                banner?.setData(it)
            }
        }
    }

    /**
     * 注册视频返回 launcher，回调里：
     * 命中首页秒杀配置 → 弹出秒杀弹窗，并记录返回首页次数
     */
    private fun registerActivityResults() {
        videoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleVideoResult(result)
        }
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleOtherResult(result)
        }
    }

    private fun handleVideoResult(result: ActivityResult?) {
        // The two checks are independent: the popup depends on the flag, and the back-to-home
        // counter grows whenever the flash-sale dialog is enabled.
        if (VideoShowUtil.isHomeShowMiaosha) {
            //从视频返回 + 匹配首页秒杀配置 → 直接弹会员秒杀
            showMemberMiaosha()
        }
        if (VideoShowUtil.isMiaoshaDialogEnabled()) {
            // Adds to the daily count stored under the "_NUM_GOBACK_HOME" key each time a video
            // screen returns here.
            VideoShowUtil.plusDailyRecord("_NUM_GOBACK_HOME")
        }
    }

    private fun handleHomeBean(bean: DramaHomeBean?) {
        // Results that arrive after the fragment is destroyed, or that are null, are dropped.
        if (isFragmentDestroy() || bean == null) return
        homeBean = bean
    }

    private fun handleIndexBean(bean: DramaIndexBean) {
        // Membership is updated before mkgg visibility is chosen, so isMkggVisible sees the new
        // state.
        VideoShowUtil.updateMemberShip(bean.is_member())
        //更新秒杀可见状态
        if (mViewModel.isMkggVisible(bean)) {
            mDatabind.mkgg.visible()
        } else {
            mDatabind.mkgg.gone()
        }
    }

    //显示会员秒杀弹窗(首页)
    private fun showMemberMiaosha() {
        val popupView = XPopup.Builder(requireContext()).apply {
            // Neither the back key nor a tap outside closes the popup, so it closes only through
            // its own actions.
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
            // Width is capped at 90% of the screen; on a 1080px-wide screen that is 972px.
            maxWidth((ScreenUtil.getScreenWidth(requireContext()) * 0.9F).toInt())
        }.asCustom(MemberSpikeDialog(requireContext()) { actionId ->
            if (actionId == 2) {
                // Only action id 2 opens payment, using the TYPE4 scene and the default action
                // type.
                showPayScene(PaySceneId.TYPE4.sceneId)
            }
        })
        popupView.show()
    }


    /**
     * 跳转支付页
     * @param paySceneId 场景标识
     * @param actionType 动作类型
     */
    private fun showPayScene(
        paySceneId: Int = PaySceneId.TYPE10.sceneId,
        actionType: Int = VideoShowUtil.getMemberDialogActionType()
    ) {
        // Returns early while the popupView field reports that it is showing.
        if (popupView?.isShow() == true) return
        // The payment screen's result comes back through resultLauncher to handleOtherResult.
        ProtocolNavigator.openPayScene(
            requireContext(),
            actionType,
            paySceneId,
            launcher = resultLauncher
        )
    }

    //弹窗关联会员状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent){
        Log.d("EventBus-PaySuccess", "onVipPaySuccessEvent() called with: event = $event is_member=${event.isMember()}")
        // The event is marked handled before the membership check and refresh below.
        event.handle()
        // Both dialogs inside mkgg are closed only when the event reports a member; the visibility
        // refresh runs in every case.
        if (VideoShowUtil.isMember(event.isMember())) {
            mDatabind.mkgg.dismissMkggDialog()
            mDatabind.mkgg.dismissMemberMiaoshaDialog()
        }
        refreshMkggVisibility()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, not in onDestroyView, keeps events arriving until the fragment
        // itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent){
        // Only refresh events reload the categories; other DPInitEvent deliveries are ignored.
        if(event.isRefresh()){
            loadData()
        }
    }

    fun openDramaDetail(dramaBean: DramaBean?) {
        // A null bean opens the detail screen with an empty id and episode 0; its result returns
        // through videoResultLauncher to handleVideoResult.
        DPDramaDetailFragment3.launchForResult(
            mActivity,
            dramaId = dramaBean?.id ?: "",
            dramaCurrent = dramaBean?.current ?: 0,
            launcher = videoResultLauncher
        )
    }

    private fun handleOtherResult(result: ActivityResult) {

    }

}
