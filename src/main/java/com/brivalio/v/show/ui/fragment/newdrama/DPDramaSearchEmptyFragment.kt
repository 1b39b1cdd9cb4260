/*
 * Shows drama category tabs while no search result is on screen. On view setup it asks the view
 * model for categories. Each category response builds a new pager adapter, refills the shared
 * title list and then builds a new tab navigator bound to the pager. The navigator reads its count
 * and titles from that list, so the list must be refilled before the navigator is built. The
 * fragment also watches the activity-scoped search result state and shows or hides an empty-state
 * view from it.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPClassifyDaramFragmentStateAdapter
import com.brivalio.v.show.databinding.FragmentDramaSearchEmptyBinding
import com.brivalio.v.show.ui.view.JLCirclePagerTitleView
import com.brivalio.v.show.viewmodel.SearchIntroductionViewModel
import com.brivalio.v.show.viewmodel.SearchVideoViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.ListDataState
import unnamed.ScreenUtil
import unnamed.SingleClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * 剧搜索默认页（分类列表）
 */
class DPDramaSearchEmptyFragment: BaseDbFragment<SearchIntroductionViewModel,FragmentDramaSearchEmptyBinding>() {
    /**
     * Refilled on each category response. The navigator's count and titles read this list each
     * time they are asked for them.
     */
    private val titleList by lazy { mutableListOf<DramaFenleiBean.Fenlei>() }
    /**
     * Assigned only in initIndicator, which runs from setupContent, so reading it before the first
     * category response throws.
     */
    lateinit var commonNavigator: CommonNavigator
    private var adapter: DPClassifyDaramFragmentStateAdapter? = null

    /**
     * Scoped to the activity, so this is the same instance the parent search fragment posts
     * keywords to and reads results from.
     */
    private val shareViewModel: SearchVideoViewModel by lazy {
        ViewModelProvider(mActivity).get(SearchVideoViewModel::class.java) }

    override fun createObserver() {
        super.createObserver()
        // Every emission rebuilds the adapter, titles and navigator from scratch.
        mViewModel.dramaFenleiLiveData.observe(viewLifecycleOwner) { dramaFenLeiResponse -> setupContent(dramaFenLeiResponse) }
        shareViewModel.searchResultLiveData.observe(viewLifecycleOwner) { state -> updateEmptyView(state) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.requestDramaFenlei()
    }

    /**
     * 初始化标题
     */
    private fun initIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val card = JLCirclePagerTitleView(context)
                card.text = titleList[index].name
                card.normalColor = Color.parseColor("#666666")
                card.selectedColor = Color.parseColor("#FFFFFF")
                card.textSize = 16F
                // The index is fixed when the title view is created, so a tap always moves the
                // pager to that title's page.
                card.setOnClickListener(`DPDramaSearchEmptyFragment$1$1`(TitleClickListener(this@DPDramaSearchEmptyFragment, index)))
                return card
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = Color.parseColor("#FE8934")
                return indicator
            }
        }
        // 15dp of horizontal padding, turned into pixels for the current screen density.
        val padding = ScreenUtil.dp2px(requireContext(), 15F)
        commonNavigator.setPadding(padding, 0, padding, 0)
        mDatabind.magicIndicator.navigator = commonNavigator

        // 指示器与页面关联起来
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }

    /**
     * 更新页面
     */
    private fun updateEmptyView(state: ListDataState) {
        (mDatabind).apply {
            // The else belongs to the inner if. On a success with an empty list the empty view is
            // shown, and on a success with items it is hidden. On a non-success state nothing
            // changes, so a failed search keeps whatever visibility the view had before.
            if(state.isSuccess)
                if(state.listData.isEmpty()){
                    clEmpty.visible()
                }else
                    clEmpty.gone()
        }
    }

    /**
     * Holds the fragment and one tab index, so each title gets its own listener instance.
     */
    private class TitleClickListener(private val fragment: DPDramaSearchEmptyFragment,
                                     private val index: Int) : View.OnClickListener {
        @SingleClick
        override fun onClick(v: View?) {
            with(fragment) {
                // with(fragment) gives access to the outer fragment's binding from this nested
                // class.
                mDatabind.viewPager.currentItem = index
            }
        }
    }

    private fun setupContent(dramaFenLeiResponse: DramaFenleiBean) {
        // A new adapter replaces the old one on each response, so pages from earlier responses are
        // dropped.
        adapter = DPClassifyDaramFragmentStateAdapter(this@DPDramaSearchEmptyFragment)
        mDatabind.viewPager.adapter = this.adapter
        // Replaces the earlier titles, kept in the order of fenlei_list.
        titleList.clear()
        titleList.addAll(dramaFenLeiResponse.fenlei_list)
        // Runs after the list is refilled, so getCount and getTitleView see the new titles.
        initIndicator()
        // 为viewPager加载fragment
        adapter?.setData(titleList)

    }

    /**
     * Only calls through to super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
