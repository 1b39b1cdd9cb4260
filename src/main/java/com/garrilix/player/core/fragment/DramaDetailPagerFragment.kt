/*
 * Shows a paged list of drama episodes in a ViewPager2 and moves one shared VideoView into
 * whichever page is selected. The view model's dramaListState observer fills dataList and notifies
 * the adapter. It starts the first play once the fragment is resumed, and lazyLoadData covers the
 * case where the data arrived first. Page selection, intercepted clicks and the reward callback
 * all go through checkStartPlay, which asks the presenter whether the position is blocked and then
 * either requests an unlock or posts startPlay. Player state changes are reported to the presenter
 * with the map from buildParams. setParams should run before initView, or the drama id falls back
 * to its default and no presenter receives events.
 */
package com.garrilix.player.core.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.player.core.adapter.DramaDetailPagerAdapter
import com.garrilix.player.core.viewmodel.DramaDetailPagerViewModel
import com.garrilix.player.databinding.FragmentDramaDetailPagerBinding
import com.garrilix.player.widget.TikTokView
import com.garrilix.player.widget.controller.TikTokController
import unnamed.DramaDetailCallback
import unnamed.PlayerLogger
import unnamed.PlayerParams
import unnamed.TikTokRenderViewFactory
import unnamed.VideoPreloadManager
import unnamed.ViewUtils
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 短剧详情分页Fragment
 */
class DramaDetailPagerFragment : BaseVmVbFragment<DramaDetailPagerViewModel, FragmentDramaDetailPagerBinding>() {

    val logTag = "DramaDetailPagerFragment"
    private lateinit var viewPager: ViewPager2

    //ViewPager2 内部的 RecyclerView
    private var recyclerView: RecyclerView? = null
    /**
     * Created at the end of initView; the scroll-state callback and startPlay dereference it with
     * !!.
     */
    private var preloadManager: VideoPreloadManager? = null
    private var pagerAdapter: DramaDetailPagerAdapter? = null


    //当前播放数据的position
    private var curPlayPos = 0
    /**
     * Lets the first onPageSelected(0) that ViewPager2 delivers only set this flag, because
     * firstPlay handles position 0 itself.
     */
    private var isPageSelected = false

    //当前选中页的position
    var curViewPagerPos = -1
        private set
    /**
     * Taken from params.current and used when the arguments carry no INDEX_KEY.
     */
    private var firstPlayIndex = 0

    private var controller: TikTokController? = null

    //页面列表数据
    private val dataList: ArrayList<DramasListBean.Data> = ArrayList()

    //页面是否处于 resume 状态
    private var isResumed = false

    //Fragment 是否已 onPause
    private var isFragmentPaused = false

    /**
     * Set after a successful load, so whichever of the load or the lazy-load callback comes second
     * triggers firstPlay.
     */
    private var isDataLoaded = false

    private var params: PlayerParams? = null
    /**
     * Every call goes through ?., so without a presenter nothing is blocked and no events are
     * reported.
     */
    private var presenter: DramaDetailCallback? = null

    /**
     * Plays curViewPagerPos as it is when the reward arrives, which may differ from the page that
     * asked for the unlock.
     */
    private val rewardCallback: DramaDetailCallback.RewardCallback = object : DramaDetailCallback.RewardCallback {
        override fun onDramaRewardArrived() {
            Log.d(logTag, "onDramaRewardArrived() called")
            //奖励到账后，去播放视频
            startPlay(curViewPagerPos)
        }
    }

    override fun lazyLoadData() {
        // 数据已加载时开始首次播放
        if (isDataLoaded) {
            Log.e(logTag, "lazyLoadData() called --firstPlay ")
            firstPlay()
        }
    }

    /**
     * A refresh first removes every old item and then inserts the new ones, so adapter positions
     * match dataList. For example, 10 pages refreshed with 5 gives remove(0, 10) and insert(0, 5),
     * while loading 5 more gives insert(10, 5).
     */
    override fun createObserver() {
        mViewModel.dramaListState.observe(this) { drama ->
            if (drama.isSuccess) {
                mViewBind.stateLayout.showContent()
                if (drama.isRefresh) {
                    val removed = dataList.size
                    dataList.clear()
                    pagerAdapter!!.notifyItemRangeRemoved(0, removed)
                }
                val oldSize = dataList.size
                dataList.addAll(drama.list)
                pagerAdapter!!.notifyItemRangeInserted(oldSize, drama.list.size)

                presenter?.onDataLoaded(ArrayList())

                // 标记数据已加载完成
                isDataLoaded = true

                // 如果当前Fragment正在显示，立即执行首次播放
                if(isResumed){
                    Log.e(logTag, "createObserver() called -firstPlay")
                    firstPlay()
                }
            } else {
                mViewBind.stateLayout.showError()
                // A failure is reported with code 0 and a fixed message.
                presenter?.onDataLoadFailed(0, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", emptyList())
            }
        }
    }

    override fun initData() {
        super.initData()
        // The retry reloads with refresh set to true, so the observer clears the old pages before
        // adding the new ones.
        mViewBind.stateLayout.onRefresh {
            //重试回调
            presenter?.onRetry(emptyList())
            mViewModel.loadDramaList(true)
        }
        // 启动加载状态显示
        mViewBind.stateLayout.showLoading()
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val dramaId = params?.id ?: ""
        // buildParams later reads dramaId from the view model.
        mViewModel.dramaId = dramaId
        Log.d(logTag, "initView() called with: savedInstanceState = $savedInstanceState")
        initViewPager()
        initPlayer()
        preloadManager = VideoPreloadManager.getInstance(requireContext())

    }

    override fun lazyLoadTime(): Long {
        return 0L
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*------------------------方法区----------------------------*/

    private fun initPlayer() {
        // A single VideoView is reused for every page; startPlay moves it between page containers.
        videoView = VideoView(requireContext())
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create())
        controller = TikTokController(requireContext())
        videoView.setVideoController(controller)

        videoView.addOnStateChangeListener(playerListener)
    }

    /**
     * 第一次播放页面
     */
    private fun firstPlay() {
        // Guards against a restart when both lazyLoadData and the observer call this.
        if (videoView.isPlaying) {
            return
        }
        val index = arguments?.getInt(INDEX_KEY, firstPlayIndex) ?: firstPlayIndex
        Log.d(logTag, "firstPlay() called index = $index firstPlayIndex =$firstPlayIndex")
        // Posted so the pager has laid out its pages. setCurrentItem(0) on page 0 would not fire
        // onPageSelected, so index 0 is selected by hand. Any other index, say 3, goes through
        // setCurrentItem(3, false), then onPageSelected(3), then checkStartPlay(3).
        viewPager.post {
            if (index == 0) {
                curViewPagerPos = index
                presenter?.onPageSelected(index, emptyList())
                checkStartPlay(curViewPagerPos)
            } else {
                Log.e(logTag, "firstPlay() called setCurrentItem")
                //会回调 onPageSelected()
                viewPager.setCurrentItem(index, false)
            }
        }
    }

    private fun initViewPager() {
        viewPager = mViewBind.vpPlayer
        // Keeps neighbouring pages attached as RecyclerView children, which startPlay searches for
        // the target holder.
        viewPager.offscreenPageLimit = 4
        pagerAdapter = DramaDetailPagerAdapter(dataList)
        pagerAdapter?.setPlayCtrlListener(playCtrlListener)
        viewPager.adapter = pagerAdapter
        // 取消滑动到边缘的时候阴影
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Both are measured against the page that was current when the drag began.
            private var lastPageIndex: Int = 0
            private var scrollingLeft: Boolean = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 开始拖动时记录当前页
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPageIndex = viewPager.currentItem
                }
                // The idle state resumes preloading around curPlayPos in the last direction; every
                // other state pauses it.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadManager!!.resumePreload(curPlayPos, scrollingLeft)
                } else {
                    preloadManager!!.pausePreload(curPlayPos, scrollingLeft)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the leftmost visible page. From lastPageIndex 5, dragging back shows
                // 4, so scrollingLeft becomes true. Dragging forward keeps position at 5, so the
                // method returns early and the previous value stays.
                if (position == lastPageIndex) return
                scrollingLeft = (position < lastPageIndex)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 首次回调 position 0 时只做标记
                if (isPageSelected || position != 0) {
                    Log.w(
                        logTag, "onPageSelected() called with:" +
                                "mCurViewPagerPos = $curViewPagerPos position = $position isDataLoaded = $isDataLoaded"
                    )
                } else {
                    //第一次设置成功
                    isPageSelected = true
                    return
                }
                // 离开正在播放的页
                if (position != curPlayPos) {
                    videoView.release()
                }
                if (curViewPagerPos == position) {
                    Log.e(logTag, "onPageSelected() called with: mCurViewPagerPos == mCurPos")
                    return // 避免重复刷新
                }
                curViewPagerPos = position
                presenter?.onPageSelected(position, emptyList())
                checkStartPlay(curViewPagerPos)
            }
        })
        // ViewPager2 keeps its RecyclerView as its only child, at index 0.
        recyclerView = viewPager.getChildAt(0) as RecyclerView
    }

    /**
     * 请求解锁播放
     */
    private fun requestPlay(position: Int) {
        // The presenter answers later through rewardCallback, which calls startPlay.
        presenter?.requestUnlock(
            Any(),
            position,
            rewardCallback,
            emptyList()
        )

    }

    /**
     * Matches pages by the adapter's ViewHolder.position among the attached children, reading each
     * holder from the view tag. If no attached child matches, nothing plays.
     */
    private fun startPlay(position: Int) {
        // 查找需要播放的viewHolder的时候，不是mViewPager2的子控件，而是recyclerView的子控件
        for (i in 0 until recyclerView!!.childCount) {
            val view: View = recyclerView!!.getChildAt(i)
            val viewHolder = view.tag as DramaDetailPagerAdapter.ViewHolder
            if (viewHolder.position != position) continue

            // The player is released and detached before it gets the new URL, so it is never in
            // two containers or playing the old source.
            videoView.release()
            // 从原父布局中移除 VideoView
            ViewUtils.removeFromParent(videoView)
            val itemData = dataList[position]
            val videoUrl = itemData.originalVideoUrl
            preloadManager!!.onStartPlay(videoUrl)

            PlayerLogger.d("startPlay: position: $position  url: $videoUrl")
            Log.d(logTag, "startPlay() called with: position = $position")
            videoView.setUrl(videoUrl)
            controller!!.addControlComponent(viewHolder.controlView, true)
            controller!!.addControlComponent(viewHolder.gestureView, true)
            controller!!.addControlComponent(viewHolder.stateView, true)
            // Index 0 places the video beneath the page's other views.
            viewHolder.container.addView(videoView, 0)
            videoView.start()
            curPlayPos = position
            // The post delay means the fragment may have paused since the request, so playback is
            // paused right away.
            if (isFragmentPaused) {
                Log.w(logTag, "startPlay() Fragment\u5df2\u7ecfonPause\u4e86\uff0c\u8fd9\u91cc\u9700\u8981\u6682\u505cvideo-\u300b mVideoView.pause()")
                videoView.pause()
            }
            break
        }
    }

    /**
     * 需要拦截时请求解锁，否则开始播放
     *
     * @param position
     */
    private fun checkStartPlay(position: Int) {
        Log.d(logTag, "checkStartPlay() called with: position = $position - -checkIsNeedBlock")
        val isNeedBlock = isNeedBlock(position)
        if (isNeedBlock) {
            requestPlay(position)
        } else {
            // Posted so a newly selected page has finished layout before startPlay searches the
            // children.
            viewPager.post {
                startPlay(position)
            }
        }
    }

    /**
     * 上一次的播放状态
     */
    var playState = -1

    private val playerListener: BaseVideoView.OnStateChangeListener =
        object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                Log.d(logTag, "onPlayStateChanged() called with: playState = $playState")
                when (playState) {
                    VideoView.STATE_PLAYING -> {
                        // The parameter shadows the field, hence the qualified access. Going from
                        // PAUSED to PLAYING reports a resume, and any other way into PLAYING
                        // reports a start.
                        if (this@DramaDetailPagerFragment.playState == VideoView.STATE_PAUSED) {
                            presenter?.onPlayResumed(buildParams(curPlayPos))
                        } else {
                            presenter?.onPlayStarted(buildParams(curPlayPos))
                        }
                    }

                    VideoView.STATE_PAUSED -> {
                        presenter?.onPlayPaused(buildParams(curPlayPos))
                    }

                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        presenter?.onPlayCompleted(buildParams(curPlayPos))
                    }
                }
                // Stored after the dispatch so the next change compares against this one.
                this@DramaDetailPagerFragment.playState = playState
            }

            override fun onPlayerStateChanged(playerState: Int) {
                Log.d(logTag, "onPlayerStateChanged() called with: playerState = $playerState")
            }
        }

    private fun isNeedBlock(position: Int): Boolean {
        // With no presenter the position counts as not blocked.
        val isNeedBlock = presenter?.isNeedBlock(Any(), position, emptyList()) ?: false
        Log.w(logTag, "checkIsNeedBlock() called position =$position, IsNeedBlock = $isNeedBlock")
        return isNeedBlock
    }


    /**
     * 构建短剧详情参数
     */
    fun buildParams(position: Int): Map<String, Any> {
        return hashMapOf<String, Any>(
            "dramaId" to mViewModel.dramaId,
            "position" to position,
            "total" to dataList.size
        )
    }

    private val playCtrlListener: TikTokView.PlayCtrlListener = object : TikTokView.PlayCtrlListener {
        // A click on the current page is intercepted while that page is blocked.
        override fun isInterceptingClick(): Boolean {
            Log.d(logTag, "isPlay() called -checkIsNeedBlock")
            return isNeedBlock(curViewPagerPos)
        }

        override fun onClickIntercepted() {
            // Re-runs the check, so it requests the unlock again or plays if the page is now
            // unlocked.
            checkStartPlay(curViewPagerPos)
        }
    }

    companion object {
        private const val INDEX_KEY = "index"
    }

    lateinit var videoView: VideoView

    override fun onPause() {
        super.onPause()
        Log.d(logTag, "onPause() called")
        isResumed = false
        // isFragmentPaused lets a startPlay posted before the pause stop the video as soon as it
        // runs.
        isFragmentPaused = true
        videoView.pause()
    }

    override fun onResume() {
        Log.d(logTag, "onResume() called")
        isResumed = true
        // The flags are set before super.onResume, so the fragment already counts as resumed when
        // the base class continues.
        isFragmentPaused = false
        super.onResume()
        Log.d(logTag, "onResume() called -checkIsNeedBlock mCurViewPagerPos=$curViewPagerPos")
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag, "onDestroy() called")
        videoView.release()
        // Assumes initView has run, since preloadManager is only created there.
        preloadManager!!.release()
    }

    fun pauseVideo() {
        videoView.pause()
    }

    fun setParams(params: PlayerParams) {
        Log.d(logTag, "setParams() called with: params = $params")
        this.params = params
        // Must be set before any page event, or nothing is reported or blocked.
        presenter = params.callback
        firstPlayIndex = params.current
    }

    fun setCurrentDramaIndex(index: Int, smoothScroll: Boolean) {
        Log.e(logTag, "setCurrentDramaIndex() called with: position = $index, smoothScroll = $smoothScroll")
        if (mViewBind != null && mViewBind.vpPlayer != null) {
            // Goes through onPageSelected, so the block check applies to the new page too.
            mViewBind.vpPlayer.setCurrentItem(index, smoothScroll)
        }
    }
}
