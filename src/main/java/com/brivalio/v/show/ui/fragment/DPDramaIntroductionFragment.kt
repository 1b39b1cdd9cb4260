/*
 * Shows a paged list of dramas for one classification, mixed with inserted entries, and only the
 * non-ad entries open a drama when tapped. The classification id comes from the arguments written
 * by newInstance, and each list request passes it to the view model together with a refresh flag.
 * Results arrive on dramasLiveData: a refresh replaces the list, and a load-more appends and marks
 * the end when the page is shorter than the page size. Loading starts lazily with an automatic
 * refresh, and task-unlock or VIP-purchase events received over EventBus trigger another refresh
 * while the fragment is registered.
 */
package com.brivalio.v.show.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.AdInsertData
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.TaskRewardPosition
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.NewDPDramaIntroAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaIntroductionBinding
import com.brivalio.v.show.viewmodel.DPDramaIntroductionViewModel
import com.brivalio.v.utils.DramaLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ClickIntercept
import unnamed.DensityUtil
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 短剧简介
 */
class DPDramaIntroductionFragment :
    BaseDbFragment<DPDramaIntroductionViewModel, FragmentDpdramaIntroductionBinding>(), OnRefreshLoadMoreListener {

    inner class IntroductionItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Layout position 0 is the first row, so only that row gets 17dp of top space, and
            // every row, including the first, gets 18dp below it.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DensityUtil.dp2px(17f)
            }

            outRect.bottom = DensityUtil.dp2px(18f)
        }
    }

    lateinit var adapter: NewDPDramaIntroAdapter
    /**
     * This stays 0 when no argument is supplied.
     */
    private var classifyId = 0

    override fun createObserver() {
        super.createObserver()
        mViewModel.dramasLiveData.observe(viewLifecycleOwner) {
            // A null or failed result leaves the list unchanged, and only the indicators below are
            // stopped.
            if (it?.isSuccess == true) {
                if (it.isRefresh) {
                    adapter.setList(it.listData)
                } else {
                    // With a pageSize of 10, a page of 7 items sets no-more-data, while a full
                    // page of 10 allows another load, which ends paging if it returns fewer.
                    if (it.listData.size < mViewModel.pageSize)
                        mDatabind.refreshLayout.setNoMoreData(true)
                    adapter.addData(it.listData)
                }
            }
            // One LiveData serves both refresh and load-more, so both indicators are stopped on
            // every result.
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy. Until then, task and VIP events reach this
        // fragment. The guard keeps a rebuilt view from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}

        // Bundle.getInt yields 0 for a missing key, and null arguments skip the assignment, so
        // both cases leave classifyId at 0.
        arguments?.getInt(CLASSIFY_ID).run {
            this?.let {
                classifyId = it
            }
        }

        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = NewDPDramaIntroAdapter(mActivity)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            @ClickIntercept
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Items are AdInsertData, and only those whose isAd() returns 0 are unwrapped as
                // DramaHomeItemBean and launched, so other items ignore taps.
                val item = adapter.getItem(position) as AdInsertData
                if (item.isAd() == 0) {
                    val dramaBean: DramaHomeItemBean = item.getNormalData() as DramaHomeItemBean
                    DramaLauncher.launch(mActivity, dramaBean)
                }
            }
        })
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.addItemDecoration(IntroductionItemDecoration())
        mDatabind.recyclerView.adapter = adapter
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh shows the header and calls onRefresh through the listener set in initView,
        // which requests the first page.
        mDatabind.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The boolean is the refresh flag, and the observer picks replace or append from the
        // result's isRefresh field.
        mViewModel.requestDramasList(mActivity, true, classifyId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.requestDramasList(mActivity, false, classifyId)
    }

    /**
     * 任务完成后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskDoneEvent?) {
        // A detached fragment ignores the event, so the binding is not touched.
        if (isDetached) return
        event?.let {
            // Of the task positions, only DRAMA_UNLOCK reloads the list, and every other position
            // is ignored.
            when (it.position) {
                TaskRewardPosition.DRAMA_UNLOCK -> {
                    mDatabind.refreshLayout.autoRefresh()
                }

                else -> {}
            }
        }
    }

    /**
     * 观察vip购买成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent?) {
        if (isDetached) return
        // A null event is ignored, and any non-null purchase event reloads from the first page.
        event?.let {
            mDatabind.refreshLayout.autoRefresh()
        }
    }

    companion object {

        private const val CLASSIFY_ID = "CLASSIFY_ID"

        /**
         * The id is stored under CLASSIFY_ID, which initView reads back into classifyId.
         */
        fun newInstance(classifyId: Int): DPDramaIntroductionFragment {
            val fragment = DPDramaIntroductionFragment()
            val args = Bundle()
            args.putInt(CLASSIFY_ID, classifyId)
            fragment.arguments = args
            return fragment
        }
    }
}
