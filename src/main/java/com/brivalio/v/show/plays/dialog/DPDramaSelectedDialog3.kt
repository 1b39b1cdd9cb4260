/*
 * Shows a drama's episodes in a bottom dialog, split into pages of at most 30. Each page is a
 * 3-column RecyclerView grid inside a ViewPager, with a MagicIndicator tab strip of range labels.
 * setDramaData stores the data and calls updateDrama, which returns early until the view exists;
 * initUI later replays it from the stored dramaData. updateDrama rebuilds pageRanges, which both
 * the navigator adapter and populateRecyclerViews read, so tabs and pages stay one-to-one. Episode
 * taps come back through the page adapters and go to the EpisodeListener as a position.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.binioter.guideview.DimenUtil
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.brivalio.v.show.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class DPDramaSelectedDialog3 : DialogFragment(), DramaDialogAdapter3.OnItemClickListener {

    /**
     * Set at the end of initUI. Until then updateDrama does nothing, because the lateinit views
     * are not yet assigned.
     */
    private var viewReady = false
    /**
     * Handed to every page adapter; setDramaData sets it to 1.
     */
    private var displayMode = 0
    private var currentEpisode = 0 //当前剧集
    private lateinit var convertView: View
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var indicator: MagicIndicator
    private lateinit var viewPager: ViewPager
    private var navigator: CommonNavigator? = null
    /**
     * Also the episode offset between pages: page i starts at i * pageSize.
     */
    private val pageSize = 30 // 每页最多30集
    private var pageCount = 0
    private var dramaData: DramaBean? = null
    private val recyclerViews = ArrayList<RecyclerView>()
    private var pagerAdapter: PagerAdapter? = null
    private var selectedEpisode = 0 // 当前选中集数
    private val unlockedEpisodes = ArraySet<Int>() // 已解锁集数
    private var showLock = true
    private var episodeListener: EpisodeListener? = null

    /**
     * Rebuilt by updateDrama with one entry per page; its size is both the tab count and the page
     * count.
     */
    private val pageRanges = ArrayList<PageRange>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        convertView =
            LayoutInflater.from(context).inflate(R.layout.dialog_dpdrama_selected, container, false)

        initUI()

        return convertView
    }

    interface EpisodeListener {
        fun onEpisodeClick(episode: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MatchWidthDialog)


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Widens the window to the full screen width and anchors it to the bottom edge. dialog!!
        // throws if the fragment is used without a dialog.
        val window = dialog!!.window
        val params = window?.attributes
        params?.width = ScreenUtils.getScreenWidth(context)
        params?.gravity = Gravity.BOTTOM
        window?.setWindowAnimations(R.style.bottomDialogAnim)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun initUI() {
        titleView = convertView.findViewById(R.id.tvTitle)
        descView = convertView.findViewById(R.id.tvDesc)
        indicator = convertView.findViewById(R.id.indicator)
        viewPager = convertView.findViewById(R.id.vpDPDrama)
        setupNavigator()
        setupViewPager()
        viewReady = true
        // Applies data that was set before the view existed, since updateDrama returned early at
        // that time.
        dramaData?.let { updateDrama(it, currentEpisode) }
    }

    private fun setupNavigator() {
        navigator = CommonNavigator(context)
        navigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return pageRanges.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titleView = SimplePagerTitleView(context)

                val range = pageRanges[index]
                titleView.text = range.label
                titleView.normalColor = Color.parseColor("#999999")
                titleView.selectedColor = Color.parseColor("#333333")
                titleView.textSize = 14f

                // Tapping a tab moves the pager; ViewPagerHelper.bind below keeps the indicator in
                // step with swipes.
                titleView.setOnClickListener { viewPager.currentItem = index }

                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = DimenUtil.dp2px(requireContext(), 1.5f).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#FD9259"))
                return indicator
            }
        }
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, viewPager)
    }

    private fun populateRecyclerViews() {
        // Old grids are dropped here. The pager removes their views when notified at the end,
        // because getItemPosition reports every old page as gone.
        recyclerViews.clear()
        for (range in pageRanges) {
            val recyclerView = RecyclerView(requireContext())
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)


            // Each adapter covers range.count episodes starting at range.index * pageSize. For 65
            // episodes, the third page starts at offset 60 with 5 items. dramaData!! relies on
            // updateDrama having run with data.
            val adapter = DramaDialogAdapter3(
                requireContext(),
                dramaData!!,
                range.index * pageSize,
                range.count,
                showLock
            )
            adapter.setSelectedEpisode(currentEpisode)
            adapter.setUnlockedEpisodes(unlockedEpisodes)
            adapter.setDisplayMode(displayMode)
            adapter.setItemClickListener(this)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(3,
                    DimenUtil.dp2px(requireContext(), 8f),
                    DimenUtil.dp2px(requireContext(), 8f), true)
            )

            recyclerViews.add(recyclerView)
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun setupViewPager() {
        pagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return recyclerViews.size
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            // Pages are the prebuilt grids. destroyItem detaches them so the same view can be
            // added again, since a view can have only one parent.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val rv = recyclerViews[position]
                container.addView(rv)
                return rv
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            // A rebuild replaces every page, so no page object kept by the ViewPager is still current.
            override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        }
        viewPager.adapter = pagerAdapter
    }

    fun setDramaData(
        data: DramaBean,
        unlockArray: Set<Int>,
        currentEpisode: Int,
        showLock: Boolean
    ) {
        this.dramaData = data
        // The incoming set's elements are copied, so later changes to the caller's set are not
        // seen here.
        this.unlockedEpisodes.clear()
        this.unlockedEpisodes.addAll(unlockArray)
        this.currentEpisode = currentEpisode
        this.displayMode = 1
        this.showLock = showLock;
        updateDrama(data, currentEpisode)
    }

    fun setEpisodeListener(listener: EpisodeListener?) {
        this.episodeListener = listener
    }

    /**
     * The page index is ignored; only the position reported by the adapter is passed on.
     */
    override fun onAdapterItemClick(page: Int, position: Int) {
        episodeListener?.onEpisodeClick(position)
    }


    private fun updateDrama(drama: DramaBean, selectedEpisode: Int) {
        if (!viewReady) return

        val total = drama.totalOfEpisodes
        titleView.text = drama.title
        // Episodes are zero-based: selectedEpisode 0 is shown as episode 1 of the total.
        descView.text = "第" + (selectedEpisode + 1) + "集｜共" + drama.totalOfEpisodes + "集 "

        // Rounds up. 65 episodes give 65 / 30 = 2 with remainder 5, so 3 pages. 0 episodes give no
        // ranges and an empty pager.
        pageCount = total / pageSize
        if (total % pageSize > 0) pageCount += 1

        // 先生成页码范围
        pageRanges.clear()
        for (i in 0 until pageCount) {
            val min = i * pageSize + 1
            // The last page is clamped to the total. For 65 episodes, i = 2 gives min 61 and max
            // 65, so count 5 and label "61-65".
            val max = if ((i + 1) * pageSize > drama.totalOfEpisodes) drama.totalOfEpisodes else (i + 1) * pageSize
            val label = min.toString() + "-" + max
            pageRanges.add(PageRange(i, max - min + 1, label))
        }

        // 通知navigator重新生成页码
        navigator?.adapter?.notifyDataSetChanged()
        // 重新填充recyclerViews
        populateRecyclerViews()
    }


}
