/*
 * Ties a ViewPager2 to its pages and to a tab strip. initViewPager serves pages from a fixed
 * fragment list; bindIndicator builds one title per string with a line under the selected one and
 * links both ways: tapping title i selects page i, and the pager's scroll and selection events are
 * forwarded to the strip so the line follows the swipe.
 */
package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** Pages the given fragments, all owned by the activity. */
fun ViewPager2.initViewPager(activity: FragmentActivity, fragments: ArrayList<Fragment>): ViewPager2 {
    // The adapter uses the activity's fragment manager and lifecycle, and hands out the list's own
    // fragment instances by position.
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int) = fragments[position]
        // The page count follows the list size.
        override fun getItemCount() = fragments.size
    }
    return this
}

/**
 * One title per page, kept in step with the pager; [adjustMode] shares the width between the
 * titles, [lineMode] is the LinePagerIndicator mode, [onTabClick] hears a tapped index.
 */
fun MagicIndicator.bindIndicator(
    viewPager: ViewPager2,
    titles: List<String>,
    adjustMode: Boolean,
    lineMode: Int,
    onTabClick: (Int) -> Unit
) {
    // adjustMode spreads the titles over the full width instead of letting them scroll.
    navigator = CommonNavigator(context).apply {
        isAdjustMode = adjustMode
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#333333")
                    setOnClickListener {
                        // onTabClick is also called when the tapped title is already selected.
                        viewPager.currentItem = index
                        onTabClick(index)
                    }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = lineMode
                    setColors(Color.parseColor("#FF5934"))
                }
        }
    }
    // Without forwarding these three events the strip would not learn of swipes, and its selection
    // and line would stay put.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@bindIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = this@bindIndicator.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = this@bindIndicator.onPageScrollStateChanged(state)
    })
}

/** The items with these ids show no tooltip on a long press. */
fun BottomNavigationView.bindItemIds(ids: List<Int>) {
    // Consuming the long click stops the default long-press handling; ids with no matching view
    // are skipped.
    ids.forEach { id -> findViewById<android.view.View>(id)?.setOnLongClickListener { true } }
}
