/*
 * Hosts a four-tab drama pager with a tab strip, a header that opens search, and a VIP banner. The
 * banner's visibility is checked again when the view is built, when its countdown ends and on
 * every resume. Each resume also asks the view model for repurchase guidance. The observed result
 * may open a renewal dialog, which is registered on the StartFlowHolder so that an older one is
 * dismissed first. Activity results go on to the same holder.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.bean.LiveDataResult
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDaramFragmentStateAdapter
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.configget.TodayDataSaveUtil
import com.brivalio.v.show.databinding.FragmentDpdramaSquareBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.feed.bean.IPopUpForRepurchaseGuidanceBean
import com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog
import com.brivalio.v.show.ui.fragment.DPDramaHistoryFragment
import com.brivalio.v.show.ui.fragment.holder.StartFlowHolder
import com.brivalio.v.show.ui.view.JLSimplePagerTitleView
import com.brivalio.v.show.ui.view.VipActiveChannelView
import com.brivalio.v.show.viewmodel.DPDramaSquareViewModel
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.Analytics
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.ScreenUtil
import unnamed.ShortPlayConfigHolder
import com.lxj.xpopup.interfaces.SimpleCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class DPDramaSquareFragment : BaseDbFragment<DPDramaSquareViewModel, FragmentDpdramaSquareBinding>() {

    private var vipActiveChannelView: VipActiveChannelView? = null
    private var headerView: View ?= null
    /**
     * Each index matches the page at the same index in fragments, and getCount reads this array's
     * size, so both arrays must keep the same length and order.
     */
    val tabTitles = arrayOf("精选", "推荐", "剧情", "追剧")
    /**
     * These page instances are built once per fragment instance and are handed to the pager
     * adapter unchanged.
     */
    private val fragments: Array<Fragment> = arrayOf(DPDramaVideoFragment3(),DPDramGoodRecommendFragment(),DPDramaIntroductionPagerFragment(),DPDramaHistoryFragment())
    private var startFlowHolder: StartFlowHolder? = null
    override fun layoutId(): Int = R.layout.fragment_dpdrama_square
    lateinit var dpDaramFragmentStateAdapter: DPDaramFragmentStateAdapter
    override fun initData() {
        // Observed with the fragment as lifecycle owner; each result posted after the request in
        // onResume is routed to handleRepurchaseResult.
        mViewModel.repurchaseLiveData.observe(this) {
            handleRepurchaseResult(it)
        }
    }
    lateinit var commonNavigator: CommonNavigator
    override fun initView(savedInstanceState: Bundle?) {
        // Reads the stored value for this key and writes it back plus one, so each view build
        // bumps it, e.g. 2 becomes 3.
        TodayDataSaveUtil.instance.saveTodayValue("IS_FIRST_KEY_IS_SHOW_VIP_BANNER_WHEN_ENTER_APP",TodayDataSaveUtil.instance.getTodayValue("IS_FIRST_KEY_IS_SHOW_VIP_BANNER_WHEN_ENTER_APP")+1);
        initIndicator()
        initViewPager()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // The header of each build's binding is kept, so a rebuilt view's header opens search too.
        val headerView = mDatabind.headerView.also { headerView = it }
        headerView.setOnClickListener {
            openSearch(it)
        }
        vipActiveChannelView = mDatabind.vipActiveChannelView
        // Binds the banner to this fragment's lifecycle, which is what its countdown runs under.
        vipActiveChannelView?.bindLifecycle(this)
        vipActiveChannelView?.onVipActiveListener = object : VipActiveChannelView.OnVipActiveListener {
            override fun onCountdownFinished() {
                super.onCountdownFinished()
                // When the countdown ends the banner is checked again, so it may hide or change
                // view type.
                refreshVipBanner()
            }
            override fun onMiaoshaClick() {
                // The two click paths differ only in the pay scene id; both log the same click
                // event.
                startPayment(sceneId = PaySceneId.TYPE8.sceneId, type = VideoShowUtil.getMemberDialogActionType())
                Analytics.getInstance().onEvent(getContext(),"homepage_payingbanner_click");
            }

            override fun onNormalClick() {
                startPayment(sceneId = PaySceneId.TYPE12.sceneId, type = VideoShowUtil.getMemberDialogActionType())
                Analytics.getInstance().onEvent(getContext(),"homepage_payingbanner_click");
            }
        }
        // The holder is created here; showRenewGuide and onActivityResult do nothing until it
        // exists.
        startFlowHolder = StartFlowHolder(this)
        startFlowHolder?.initFlow()
        refreshVipBanner()
    }

    /**
     * A dialog is shown only if the call succeeded, data is non-null, type is not 4 and is_pop is
     * true; e.g. success with type 4 and is_pop true shows nothing.
     */
    private fun handleRepurchaseResult(result: LiveDataResult<IPopUpForRepurchaseGuidanceBean?>) {
        if (result.success) {
            result.data?.let { data ->
                if (data.type == 4) return
                if (data.is_pop) {
                    showRenewGuide(data.popup_type)
                }
            }
        }
    }

    private fun initViewPager() {
        dpDaramFragmentStateAdapter = DPDaramFragmentStateAdapter(this, fragments)
        mDatabind.viewPager.adapter = dpDaramFragmentStateAdapter
        // With four pages, every page is within three of any current page, so each page is kept
        // once it has been created.
        mDatabind.viewPager.offscreenPageLimit = 3
    }

    /**
     * If startFlowHolder is null nothing happens, not even the dismissal of an old dialog.
     * Otherwise an old dialog that is still showing is dismissed before the new one is shown and
     * stored on the holder, so at most one is tracked.
     */
    fun showRenewGuide(popupType: Int, onDismiss: (() -> Unit)? = null) {
        // 1. 清理旧弹窗
        val flowHolder = startFlowHolder
        val oldDialog = flowHolder?.memberRenewDialog
        if (oldDialog != null && oldDialog.isShow()) {
            oldDialog.dismiss()
        }

        // 2. 创建并注册新弹窗
        flowHolder?.let { holder ->
            // 使用XPopup构建器
            val builder = XPopup.Builder(mActivity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        // The caller's callback runs only when this new popup is dismissed; a null
                        // callback does nothing.
                        onDismiss?.invoke()
                    }
                })
            // 创建新弹窗实例
            val newDialog = MemberRenewGuideDialog(
                fragment = this,
                context = requireContext(),
                type = popupType,
                request = 2001
            )
            // 构建并展示弹窗
            builder.asCustom(newDialog).show()
            // 注册新弹窗到管理器
            holder.memberRenewDialog = newDialog
        }
    }
    private fun startPayment(sceneId: Int, type: Int) {
        // The arguments are passed as type first, then scene id, which is the reverse of this
        // method's parameter order.
        ProtocolNavigator.openPayScene(requireContext(), type, sceneId)
    }
    private fun openSearch(view: View) {
        // Search opens as a new fragment inside a BaseReplaceFragmentActivity, not inside this
        // pager.
        BaseReplaceFragmentActivity.startFragment(DPDramaSearchFragment(), requireActivity())
    }

    private fun initIndicator() {
        // 标签指示器
        commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // Called once for each index from 0 to getCount minus 1; a tap on the title moves the
            // pager to that same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = JLSimplePagerTitleView(context)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#2B2B2B")
                simplePagerTitleView.textSize=16F
                // Selected titles grow from 16 to 18 while normal ones stay at 16.
                simplePagerTitleView.selectedSize=18
                simplePagerTitleView.normalSize=16

                simplePagerTitleView.setOnClickListener(`DPDramaSquareFragment$2$1` { mDatabind.viewPager.currentItem = index })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In MODE_EXACTLY the line is drawn at the fixed lineWidth (21dp) and not
                // stretched to the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = ScreenUtil.dp2px(requireContext(), 1.5f).toFloat()
                indicator.lineHeight = ScreenUtil.dp2px(requireContext(), 5f).toFloat()
                indicator.lineWidth = ScreenUtil.dp2px(requireContext(), 21f).toFloat()
                indicator.setColors(Color.parseColor("#FF5934"))
                return indicator
            }

            override fun getCount() = tabTitles.size
        }
        // Adjust mode spreads the four titles evenly across the strip width.
        commonNavigator.isAdjustMode = true
        ScreenUtil.dp2px(requireContext(), 30f)
        mDatabind.magicIndicator.navigator = commonNavigator
        // Keeps the indicator in step with swipes on the pager; the title clicks above handle the
        // other direction.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the flow holder can handle results for screens it started.
        startFlowHolder?.onActivityResult(requestCode,resultCode,data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private var firstResume = true
    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included.
        ConfigGet.requestHasBuyGoods();
        // The first resume, which comes right after the view is built, skips the mark; each later
        // resume marks this key for today.
        if(firstResume){
            firstResume = false
        }else{
            TodayDataSaveUtil.instance.markToday("KEY_IS_SHOW_VIP_BANNER_WHEN_ENTER_APP");
        }
        refreshVipBanner()
        // The answer arrives through repurchaseLiveData and may open the renewal dialog.
        mViewModel.iPopUpForRepurchaseGuidance()
    }
    fun refreshVipBanner(){
        if (mViewModel.isShowActiveVipChannel()) {
            // The show event is logged only when the banner goes from GONE to visible, so
            // refreshes while it is already visible do not log it again.
            if(vipActiveChannelView?.visibility == View.GONE){
                Analytics.getInstance().onEvent(getContext(),"homepage_payingbanner_show");
            }
            vipActiveChannelView?.visible()
            // View type is 1 when the miaosha dialog is enabled and 0 otherwise.
            vipActiveChannelView?.setViewType(if (VideoShowUtil.isMiaoshaDialogEnabled()) 1 else 0)
            val vipMinPrice = ShortPlayConfigHolder.instance.short_play_config.vip_min_price;
            val miaoShaPrice = ShortPlayConfigHolder.instance.short_play_config.miao_sha_price;
            val miaoshaDialogEnabled = VideoShowUtil.isMiaoshaDialogEnabled()
            val memberRatio = ShortPlayConfigHolder.instance.short_play_config.member_discount_ratio;
        } else {
            // Hidden whenever the view model says the active VIP channel should not show.
            vipActiveChannelView?.gone()
        }
    }
}
