// Stand-in for MagicIndicator's CommonNavigator: a row of tabs from an adapter, with the adapter's indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context?) : FrameLayout(context), IPagerNavigator {
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.observer = null
            field = value
            value?.observer = ::rebuild
            rebuild()
        }

    /** Tabs share the width equally instead of scrolling. */
    var isAdjustMode = false

    private var scroller: HorizontalScrollView? = null
    private val titles = ArrayList<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private val positions = ArrayList<PositionData>()
    private var current = 0
    private var scrollState = ViewPager.SCROLL_STATE_IDLE

    private var attached = false

    override fun onAttachToMagicIndicator() {
        attached = true
        rebuild()
    }

    override fun onDetachFromMagicIndicator() {
        attached = false
    }

    override fun notifyDataSetChanged() = rebuild()

    private fun rebuild() {
        if (!attached) return
        removeAllViews()
        titles.clear()
        positions.clear()
        val adapter = adapter ?: return
        val holder = FrameLayout(context)
        val titleContainer = LinearLayout(context)
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) ?: continue
            titles.add(title)
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, MATCH_PARENT, 1f) else LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            titleContainer.addView(title as View, params)
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { holder.addView(it, LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
        holder.addView(titleContainer, LayoutParams(if (isAdjustMode) MATCH_PARENT else WRAP_CONTENT, MATCH_PARENT))
        if (isAdjustMode) {
            scroller = null
            addView(holder, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        } else {
            scroller = HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = true
                addView(holder, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
            }
            addView(scroller, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        current = current.coerceIn(0, maxOf(count - 1, 0))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        positions.clear()
        for (title in titles) {
            val v = title as View
            val m = title as? IMeasurablePagerTitleView
            positions.add(
                PositionData(
                    v.left, v.top, v.right, v.bottom,
                    m?.getContentLeft() ?: v.left, m?.getContentTop() ?: v.top,
                    m?.getContentRight() ?: v.right, m?.getContentBottom() ?: v.bottom,
                )
            )
        }
        indicator?.onPositionDataProvide(positions)
        if (scrollState == ViewPager.SCROLL_STATE_IDLE && titles.isNotEmpty()) {
            onPageSelected(current)
            onPageScrolled(current, 0f, 0)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (titles.isEmpty()) return
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val next = position + 1
        if (positionOffset > 0f && next < titles.size) {
            // The direction argument is always true here, even on a swipe back, whereas
            // MagicIndicator's CommonNavigator works the direction out from how the offset moves
            // and gives right-to-left swipes with the entering and leaving roles reversed.
            titles[position].onLeave(position, titles.size, positionOffset, true)
            titles[next].onEnter(next, titles.size, positionOffset, true)
        }
        val scroller = scroller ?: return
        if (position < positions.size) {
            val from = positions[position].horizontalCenter()
            val to = positions[minOf(next, positions.size - 1)].horizontalCenter()
            // The pivot here is fixed at the scroller's middle, whereas MagicIndicator's
            // CommonNavigator lets scrollPivotX move that point.
            scroller.scrollTo((from + (to - from) * positionOffset - scroller.width / 2f).toInt(), 0)
        }
    }

    override fun onPageSelected(position: Int) {
        if (position !in titles.indices) return
        current = position
        titles.forEachIndexed { i, title ->
            if (i == position) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
        indicator?.onPageScrollStateChanged(state)
    }
}
