/*
 * Shows drama videos as vertical pages in a ViewPager2 and plays one at a time with a single
 * shared VideoView, which is moved into the page holder being played. Pages of data come from the
 * view model's dramaListData as PageDataState: a refresh replaces the list and a load-more appends
 * to it. The first scroll to the start position waits until both a refresh has loaded and
 * lazyLoadData has run. On each page selection the presenter's block check decides the path:
 * blocked positions request an unlock whose reward callback plays curViewPagerPos, and the others
 * play through a posted startPlay. Player state changes go to the presenter, and scroll state
 * pauses or resumes the preload manager.
 */
package com.garrilix.player.core.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter
import com.garrilix.player.core.viewmodel.DramaDiscoverPagerViewModel
import com.garrilix.player.databinding.FragmentDramaDiscoverPagerBinding
import com.garrilix.player.widget.controller.TikTokController

import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment

import unnamed.DramaDiscoverParams
import unnamed.DramaItemListener
import unnamed.DramaPresenter
import unnamed.PageDataState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.TikTokRenderViewFactory
import unnamed.VideoPreloadManager
import unnamed.ViewParentUtils

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 *    desc   :短剧发现页面 viewPager 内容
 */
class DramaDiscoverPagerFragment : BaseVmVbFragment<DramaDiscoverPagerViewModel, FragmentDramaDiscoverPagerBinding>(),
    OnRefreshLoadMoreListener, DramaDiscoverPagerAdapter.OnItemActionListener {

    companion object {
        private const val INDEX_ARG_KEY = "index"
    }

    val TAG = "DramaDiscoverPagerFragment"

    // 数据相关
    private val videoList = ArrayList<DramaFindBean>()
    /**
     * These two flags form a two-way gate: whichever of onDataChanged (on a refresh) or
     * lazyLoadData runs second calls scrollToInitialPosition.
     */
    private var isDataLoaded = false
    private var isLazyLoaded = false
    /**
     * Stays -1 until a page is selected; the reward callback plays whatever this holds when the
     * unlock arrives.
     */
    private var curViewPagerPos = -1 // 当前 View Pos 位置

    // 播放器相关
    var videoView: VideoView? = null
        /**
         * Other code can read the shared player but cannot replace it; initPlayer assigns it.
         */
        private set
    private var tikTokController: TikTokController? = null

    // ViewPager 所用到的参数
    private var recyclerView: RecyclerView? = null
    private lateinit var viewPager: ViewPager2
    private var adapter: DramaDiscoverPagerAdapter? = null

    // 回调和事件监听器
    private var itemListener: DramaItemListener? = null
    /**
     * Null until setParams runs; every presenter call uses ?., so without it the calls are skipped
     * and isNeedBlock returns false.
     */
    private var dramaPresenter: DramaPresenter? = null

    // 初始位置，传递进来的初始播放位置
    private var initialPosition = 0

    private var preloadManager: VideoPreloadManager? = null

    //当前正在播放的位置 (当前正在播放的 position)
    private var currentPosition = 0

    //首次选中回调
    private var isFirstSelectHandled = false

    /**
     * 检查当前状态是否需要屏蔽播放
     */
    private fun isNeedBlock(position: Int): Boolean {
        // With no presenter this yields false, so every position plays without an unlock.
        val blockDramaPlay: Boolean = dramaPresenter?.isNeedBlock(Any(), position, emptyList()) ?: false
        Log.d(TAG, "checkIsNeedBlock() called IsNeedBlock = $blockDramaPlay")
        return blockDramaPlay
    }

    /**
     * 当前播放状态
     */
    var playState = -1
    private val playerEventListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {
            Log.d(TAG, "onPlayerStateChanged() called with: playerState = $playerState")
        }

        override fun onPlayStateChanged(state: Int) {
            Log.d(TAG, "onPlayStateChanged() called with: playState = $state")
            // playState still holds the previous state here because it is updated only after the
            // when. For example, PAUSED followed by PLAYING reports onPlayResumed, while IDLE
            // followed by PLAYING reports onPlayStarted.
            when (state) {
                // 播放中
                VideoView.STATE_PLAYING -> {
                    Log.e(
                        "CustomExoMediaPlayer",
                        "onPlayStateChanged() called with: viewPagerStart " + lifecycle.currentState
                    )
                    // 从暂停状态恢复
                    if (playState == VideoView.STATE_PAUSED) {
                        dramaPresenter?.onPlayResumed(emptyList())
                    } else {
                        dramaPresenter?.onPlayStarted(emptyList())
                    }
                }

                // 暂停
                VideoView.STATE_PAUSED -> {
                    dramaPresenter?.onPlayPaused(emptyList())
                }
                // 播放完成
                VideoView.STATE_PLAYBACK_COMPLETED -> {
                    dramaPresenter?.onPlayCompleted(emptyList())
                }
            }
            // Assigned last so that the branches above compare against the prior state.
            playState = state
        }
    }

    /**
     *  checkStartPlay 不判断 Fragment是否在前台直接调用播放
     */
    private fun startPlay(targetPosition: Int) {
        // 遍历所有可见的 item 找到播放的位置，并开始播放
        for (i in 0 until recyclerView!!.childCount) {
            // Only the RecyclerView's currently attached children are searched, and each child's
            // tag must be the adapter's ViewHolder. If the target page is not attached, the loop
            // ends without playing and currentPosition keeps its old value.
            val viewHolder: DramaDiscoverPagerAdapter.ViewHolder =
                recyclerView!!.getChildAt(i).tag as DramaDiscoverPagerAdapter.ViewHolder
            if (viewHolder.itemPosition != targetPosition) {
                continue
            }

            // 1. 停止之前的播放 并移除现在的播放器
            videoView?.release()
            ViewParentUtils.removeFromParent(videoView)

            // 2.获取播放地址
            val bean = videoList[targetPosition]
            val url = bean.originalVideoUrl
            // Tells the preload manager which URL is now playing; preloadManager must already be
            // set by initView.
            preloadManager!!.onStartPlay(url)

            Log.d(TAG, "startPlay: position: $targetPosition  url: $url")

            // 3. 设置播放器地址
            videoView?.setUrl(url)

            // 4.把播放器添加到现在的播放位置
            tikTokController!!.addControlComponent(viewHolder.controlView, true)
            tikTokController!!.addControlComponent(viewHolder.stateView, true)
            tikTokController!!.addControlComponent(viewHolder.gestureView, true)
            // Index 0 puts the player beneath the holder's other children.
            viewHolder.playerContainer.addView(videoView, 0)

            // 5:开始播放
            Log.e(
                "CustomExoMediaPlayer",
                "startPlay() called with: viewPagerStart " + lifecycle.currentState
            )
            videoView?.start()
            Log.e(
                "CustomExoMediaPlayer",
                "startPlay()222 called with: viewPagerStart " + lifecycle.currentState
            )

            //6：记录当前播放位置
            currentPosition = targetPosition
            break
        }
    }

    /**
     * 滚动到指定位置
     *
     * 下标为0时直接先判断屏蔽状态，然后再播放
     */
    private fun scrollToPage(targetPosition: Int) {
        // The page callback ignores the first selection of page 0, so for page 0 the presenter
        // notification and the play check are done here by hand. For other pages, setCurrentItem
        // without animation fires onPageSelected, which does the same work.
        if (targetPosition == 0) {
            curViewPagerPos = targetPosition
            dramaPresenter?.onPositionSelected(targetPosition, emptyList())
            checkStartPlay(targetPosition)
        } else {
            // 直接跳转到目标位置
            viewPager.setCurrentItem(targetPosition, false)
        }
    }

    /**
     * 解锁回调，收到后播放当前位置
     */
    private val rewardCallback = object : DramaPresenter.RewardCallback {
        // Plays curViewPagerPos at the moment the reward arrives, not the position that requested
        // the unlock, and does so without a new block check or a post.
        override fun onDramaRewardArrived() {
            Log.d(TAG, "onDramaRewardArrived() called")
            startPlay(curViewPagerPos)
        }
    }

    /**
     * 请求解锁指定位置
     */
    private fun requestPlayAt(targetPosition: Int) {
        dramaPresenter?.requestUnlock(Any(), targetPosition, rewardCallback, emptyList())
    }

    /**
     *  需要屏蔽时先请求解锁，否则直接播放
     */
    private fun checkStartPlay(position: Int) {
        // A blocked position only asks for an unlock here; playback then depends on
        // rewardCallback.
        if (isNeedBlock(position)) {
            requestPlayAt(position)
            return
        }
        Log.e(TAG, "checkStartPlay() called with: position = $position")
        //这个地方播放视频一定选在Post之中
        viewPager.post {
            startPlay(position)
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        viewPager = mViewBind.vpPlayer
        //viewPager限制预加载的数据
        viewPager.offscreenPageLimit = 4
        adapter = DramaDiscoverPagerAdapter(videoList)
        adapter?.setOnItemActionListener(this)
        viewPager.adapter = adapter
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // lastPosition is taken when a drag begins, and isBackward is derived from it in
            // onPageScrolled.
            private var lastPosition: Int = 0
            private var isBackward: Boolean = false;
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.currentItem
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Only the idle state resumes preloading; dragging and settling pause it. Both
                    // calls pass currentPosition, the playing page, not the page being selected.
                    preloadManager!!.resumePreload(currentPosition, isBackward)
                } else {
                    preloadManager!!.pausePreload(currentPosition, isBackward)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
                // While the user drags forward from page 3, the reported position stays 3, equal
                // to lastPosition, so nothing changes. Dragging back toward page 2 reports 2, and
                // 2 < 3 sets isBackward to true.
                if (position == lastPosition) {
                    return
                }
                isBackward = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                Log.d(TAG, "onPageSelected() called with: position = $position")
                super.onPageSelected(position)
                // 跳过首次选择回调
                if (!isFirstSelectHandled && position == 0) {
                    isFirstSelectHandled = true
                    return
                }

                Log.w(
                    TAG,
                    "onPageSelected() called with:mCurViewPagerPos = $curViewPagerPos position = $position isDataLoaded = $isDataLoaded"
                )
                // 通知Presenter进行位置切换处理 指定下一个播放位置
                dramaPresenter?.onPositionSelected(position, emptyList())
                curViewPagerPos = position

                // 如果当前播放位置不等于当前页面位置，暂停播放
                if (curViewPagerPos != currentPosition) {
                    Log.d(TAG, "onPageSelected()-pause called with: position = $position")
                    videoView?.pause()
                }

                // 如果选中的页面就是当前播放页面，不需要处理
                if (position == currentPosition) {
                    Log.d(
                        TAG,
                        "onPageSelected()-start called with: position = $position"
                    )
                    return
                }

                // 检查屏蔽状态后播放
                checkStartPlay(position)
            }
        })
        // 获取ViewPager2内部的RecyclerView
        recyclerView = viewPager.getChildAt(0) as RecyclerView
    }

    /**
     * 创建数据观察者
     */
    override fun createObserver() {
        mViewModel.dramaListData.observe(this) { dataState ->
            onDataChanged(dataState)
        }
    }

    private fun onDataChanged(
        dataState: PageDataState<DramaFindBean>
    ) {
        if (dataState.isSuccess) {
            //显示内容
            mViewBind.stateLayout.showContent()
            val isRefresh = dataState.isRefresh
            // A refresh discards all earlier pages before the new page is added.
            if (isRefresh) {
                videoList.clear()
            }
            // For example, with 10 items already loaded and a new page of 10, the insertion is
            // reported at index 10 with a count of 10.
            val startIndex = videoList.size
            videoList.addAll(dataState.list)


            if (isRefresh) {
                Log.d(TAG, "createObserver() called notifyDataSetChanged")
                adapter!!.notifyDataSetChanged()
            } else {
                Log.d(TAG, "createObserver() called notifyItemRangeChanged")
                adapter!!.notifyItemRangeInserted(startIndex, dataState.list.size)
            }

            // 标记数据已加载完成
            isDataLoaded = true

            // 如果已经懒加载且这次是刷新操作，需要立即滚动到指定位置
            if (isLazyLoaded && isRefresh) {
                scrollToInitialPosition()
            }

            // 判断是否有更多数据
            if (dataState.list.size < mViewModel.pageSize) {
                mViewBind.refreshLayout.setNoMoreData(true)
            } else {
                // 还有更多数据
                mViewBind.refreshLayout.setNoMoreData(false)
            }
            // The refresh and load-more indicators are finished on success and on failure alike.
            mViewBind.refreshLayout.finishRefresh()
            mViewBind.refreshLayout.finishLoadMore()
        } else {
            // 请求错误
            dramaPresenter?.onLoadError(0, "请求失败，请稍后再试", emptyList())
            // A failed first page shows the error state, whose tap reloads.
            if (dataState.isRefresh) mViewBind.stateLayout.showError()
            //完成刷新
            mViewBind.refreshLayout.finishRefresh()
            // Passing false marks the load-more as failed in the refresh layout.
            mViewBind.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * 滚动到初始位置
     */
    private fun scrollToInitialPosition() {
        // The "index" argument wins over initialPosition from setParams. initialPosition is used
        // only when there are no arguments or no such key.
        val targetPosition = arguments?.getInt(
            INDEX_ARG_KEY,
            initialPosition
        ) ?: initialPosition
        // Posted so that the scroll runs after the adapter change has been laid out.
        viewPager.post {
            scrollToPage(targetPosition)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "initView() called with: savedInstanceState = $savedInstanceState")
        // initViewPager must run first because it assigns viewPager and recyclerView, which the
        // player and playback paths rely on.
        initViewPager()
        initPlayer()
        // 设置刷新和加载更多监听
        mViewBind.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Scroll callbacks and startPlay dereference preloadManager with !!, so it must be set
        // before any scroll or playback.
        preloadManager = VideoPreloadManager.getInstance(requireContext())
    }

    /**
     * The state layout's retry tap notifies the presenter and reloads the first page. The loading
     * state shows until onDataChanged switches to content or error.
     */
    override fun initData() {
        super.initData()
        // 设置刷新
        mViewBind.stateLayout.onRefresh {
            dramaPresenter?.onReload(emptyList())
            mViewModel.loadDramaList(true)
        }
        mViewBind.stateLayout.showLoading()
    }


    /**
     * If data is not loaded yet, the scroll waits for the next successful refresh in
     * onDataChanged.
     */
    override fun lazyLoadData() {
        isLazyLoaded = true
        // 如果数据已经加载完成，立即滚动到指定位置
        if (isDataLoaded) {
            scrollToInitialPosition()
        }
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        videoView = VideoView(requireContext())
        videoView?.setRenderViewFactory(TikTokRenderViewFactory.create())
        tikTokController = TikTokController(requireContext())
        videoView?.setVideoController(tikTokController)
        videoView?.addOnStateChangeListener(playerEventListener)
    }

    override fun onPause() {
        super.onPause()

        Log.w("CustomExoMediaPlayer", "onPause() called with: viewPagerStart " + lifecycle.currentState);

        // Pausing the shared player covers whichever page is playing, since there is only one
        // VideoView.
        videoView?.pause()
        Log.w(
            "CustomExoMediaPlayer222",
            "onPause() called with: viewPagerStart " + lifecycle.currentState
        );
    }

    override fun onResume() {
        super.onResume()
        // Resumes the same shared player when the fragment returns to the foreground.
        videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy() called")
        // The player and the preload manager are both released here, so neither may be used after
        // destruction.
        videoView?.release()
        preloadManager?.release()
    }

    //下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true makes onDataChanged clear the list; false in onLoadMore appends the page instead.
        mViewModel.loadDramaList(true)
    }

    // 加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadDramaList(false)
    }

    // 实现DramaDiscoverPagerAdapter.OnItemActionListener接口
    override fun onItemClick(dramaItem: DramaFindBean) {
        itemListener?.onItemClick(dramaItem)
    }

    override fun onItemLongClick(dramaItem: DramaFindBean) {
        itemListener?.onItemLongClick(dramaItem)
    }

    /**
     * Must be called before any selection or data event that needs the presenter. The "index"
     * argument, when present, overrides initialPosition in scrollToInitialPosition.
     */
    fun setParams(params: DramaDiscoverParams) {
        Log.d(TAG, "setParams() called with: params = $params")
        // 设置Presenter、监听器和初始位置
        this.dramaPresenter = params.presenter
        this.itemListener = params.itemListener
        this.initialPosition = params.initialPosition
    }

    fun setCurrentPage(page: Int, smoothScroll: Boolean) {
        // A page change made here goes through onPageSelected, so the same block check and
        // playback logic applies.
        if (null == mViewBind || null == mViewBind.vpPlayer) return
        mViewBind.vpPlayer.setCurrentItem(page, smoothScroll)
    }

    /**
     * Left empty, so the base class's loading calls show nothing; loading is shown by stateLayout
     * instead.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }
}
