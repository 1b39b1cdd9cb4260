/*
 * Shows drama categories as a tab strip above a pager. One second after initData runs, the view
 * model is asked for the category list. Each non-empty list delivered through dramaFenleiLiveData
 * refills titleList, rebuilds the indicator and installs a fresh pager adapter with the same
 * entries. The navigator adapter reads titleList for its count and names, so the list must be
 * filled before initIndicator runs. ViewPagerHelper keeps the strip in step with the pager, and
 * tapping a title sets the pager's current item.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPDramaIntroductionPagerClassifyFragmentStateAdapter
import com.brivalio.v.show.databinding.FragmentDramaIntroductionPagerBinding
import com.brivalio.v.show.ui.view.JLCirclePagerTitleView
import com.brivalio.v.show.viewmodel.DPDramaIntroductionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.AspectClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.ScreenUtil

class DPDramaIntroductionPagerFragment :
    BaseDbFragment<DPDramaIntroductionViewModel, FragmentDramaIntroductionPagerBinding>() {

    /**
     * Backs the tab strip; the navigator adapter indexes it directly, so its entries must match,
     * in order, the pages given to the pager adapter.
     */
    private val titleList: MutableList<DramaFenleiBean.Fenlei> by lazy {
        mutableListOf<DramaFenleiBean.Fenlei>()
    }

    /**
     * Replaced with a new adapter on every delivered category list.
     */
    private var classifyAdapter: DPDramaIntroductionPagerClassifyFragmentStateAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A null
        // value or an empty fenlei_list is ignored, leaving the current tabs and pages in place.
        mViewModel.dramaFenleiLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it.fenlei_list.isNotEmpty()) {
                // titleList is refilled before initIndicator because the navigator adapter reads its
                // size and names; a list delivered again replaces the earlier one.
                titleList.clear()
                titleList.addAll(it.fenlei_list)
                initIndicator()
                initViewPager(it.fenlei_list)
            }
        })
    }

    override fun initData() {
        super.initData()

        // Launched in lifecycleScope, so the one-second wait and the request are cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch{
            delay(1000)
            mViewModel.requestGetDramaFenlei()
        }

    }

    private fun initViewPager(titles: List<DramaFenleiBean.Fenlei>) {

        classifyAdapter = DPDramaIntroductionPagerClassifyFragmentStateAdapter(this).also {
            it.setData(titles)
        }

        mDatabind.viewPager.adapter = classifyAdapter
        // Keeps up to ten pages on each side of the current one alive, so moving between nearby
        // categories does not recreate their pages.
        mDatabind.viewPager.offscreenPageLimit = 10

    }

    /**
     * Replaced by a new navigator each time initIndicator runs.
     */
    lateinit var commonNavigator: CommonNavigator

    private fun initIndicator() {
        commonNavigator = CommonNavigator(context)
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                // The indicator fills a shape behind the selected title, and the title views below
                // draw their selected text in white over this fill.
                indicator.fillColor = Color.parseColor("#FE8934")
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = JLCirclePagerTitleView(context)
                // The navigator passes only indices below getCount, so index is always a valid
                // titleList position.
                colorTransitionPagerTitleView.text = titleList[index].name
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#666666")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                colorTransitionPagerTitleView.textSize = 16f
                colorTransitionPagerTitleView.setOnClickListener(`DPDramaIntroductionPagerFragment$1$1`(object : View.OnClickListener {
                    @AspectClick
                    override fun onClick(view: View?) {
                        // Each title captures its own index, so tapping the third title (index 2)
                        // moves the pager to page 2.
                        mDatabind.viewPager.currentItem = index
                    }
                }))
                return colorTransitionPagerTitleView
            }

        }

        commonNavigator.adapter = commonNavigatorAdapter

        // 15 dp is converted to pixels for this screen and applied to both ends of the strip.
        val padding = ScreenUtil.dp2px(requireContext(), 15f)
        commonNavigator.setPadding(padding, 0, padding, 0)

        mDatabind.magicIndicator.navigator = commonNavigator

        // Binding is done after the navigator is attached, so scrolling the pager moves the tab
        // selection.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)

    }

    override fun onDestroyView() {

        super.onDestroyView()

    }



}
