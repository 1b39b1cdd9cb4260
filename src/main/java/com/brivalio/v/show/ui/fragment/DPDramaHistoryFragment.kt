/*
 * Shows the user's drama viewing history as a spaced vertical list, and opens a drama's detail
 * screen when its row is tapped. historyLiveData in the view model drives the screen: each
 * emission stops the pull-to-refresh spinner, replaces the adapter contents and switches the state
 * view between empty and content. Loads are requested through loadHistory from onResume, from
 * pull-to-refresh and from the state view's retry hook, while load-more does nothing. The adapter
 * is a lateinit field created in initRecyclerView, so the observer and the click handler depend on
 * initView having run first.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPDramaHistoryAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBinding
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel
import me.hgj.jetpackmvvm.ext.util.dp2px
import unnamed.ClickIntercept
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StatusBarUtil

/**
 * 短剧观看记录
 */
@SuppressLint("NewApi", "NotifyDataSetChanged")
class DPDramaHistoryFragment : BaseDbFragment<DPDramaHistoryViewModel, FragmentDpdramaHistoryBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * The result callback is empty, so anything the detail screen returns is discarded.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    lateinit var adapter: DPDramaHistoryAdapter

    @SuppressLint("InvalidFragmentVersionForActivityResult")
    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerView()
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                activity?.finish()
            }
        })
        // AndroidX requires result launchers to be registered before the fragment reaches STARTED,
        // and registering later throws.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }


    private fun initStatusBar() {
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
    }

    private fun initRecyclerView() {
        adapter = DPDramaHistoryAdapter()
        adapter.setOnItemClickListener { adapter, _, position ->
            val dramaHistoryBean = adapter.getItem(position) as DPDramaHistoryViewModel.DPDramaHistoryBean
            jumpToDramaDetail(dramaHistoryBean.dramaData)
        }
        mDatabind.recyclerView.apply {
            setAdapter(this@DPDramaHistoryFragment.adapter)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // With 3 items, lastPosition is 2, so only the view at position 2 gets the
                    // 15dp bottom inset; every row gets 16dp on top and 15dp on each side.
                    val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
                    val currentPosition = parent.getChildAdapterPosition(view)
                    outRect.top = dp2px(16)
                    outRect.left = dp2px(15)
                    outRect.right = dp2px(15)
                    if (lastPosition == currentPosition) {
                        outRect.bottom = dp2px(15)
                    }
                }
            })
        }
    }

    @ClickIntercept
    private fun jumpToDramaDetail(dpDrama: DramaBean) {
        // The drama's id and current value go to the detail screen, which is started through this
        // fragment's registered launcher.
        DPDramaDetailFragment3.launchForResult(
            requireActivity(),
            dpDrama.id,
            dpDrama.current,
            activityLauncher
        )
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.historyLiveData.observe(this) {
            // The spinner is stopped on every emission, including loads started by onResume or the
            // retry hook, where it was never shown.
            mDatabind.refreshLayout.finishRefresh()
            adapter.setList(it)
            // A null or empty list shows the empty state after the adapter has been given the same
            // value.
            if (it.isNullOrEmpty()) {
                mDatabind.state.showEmpty()
            } else {
                mDatabind.state.showContent()
            }
        }
    }

    /**
     * Reloads every time the screen returns to the foreground, including after a detail screen
     * launched through activityLauncher closes.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadHistory()
    }

    override fun initData() {
        super.initData()
        mDatabind.state.run {
            // The state view's retry action issues the same load as pull-to-refresh.
            onRefresh { mViewModel.loadHistory() }
            showLoading()
        }
    }

    /**
     * History arrives as one list, so a load-more gesture requests nothing.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadHistory()
    }
}
