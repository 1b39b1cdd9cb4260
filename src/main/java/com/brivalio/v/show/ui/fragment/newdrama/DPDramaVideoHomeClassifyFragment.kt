/*
 * Shows one featured category's dramas in a grid with pull-to-refresh and load-more, then fills in
 * unlock counts for members. initView stores the filter id on the view model, sets a 24-span grid
 * whose cells choose their own widths, and wraps the launch listener in
 * DPDramaVideoHomeClassifyFragment$initView$4. lazyLoadData asks for the first page. Each
 * gridLiveData state either ends the pending refresh or load-more as failed, or replaces or
 * extends the cells. In that second case it settles the no-more-data state and the empty label,
 * then asks for unlock counts of the cells just received.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDramaVideoClassifyGridAdapter
import com.brivalio.v.show.viewmodel.DPDramaVideoClassifyGridViewModel
import com.brivalio.v.utils.DramaLauncher
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment
import unnamed.DramaGridItem

/** One category of the featured page: its dramas in two columns, a page at a time. */
class DPDramaVideoHomeClassifyFragment : BaseVmFragment<DPDramaVideoClassifyGridViewModel>() {
    private val adapter = DPDramaVideoClassifyGridAdapter()
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var tvEmpty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drama_list_page, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Set before any path can call requestDramasList; a fragment without arguments throws
        // here.
        mViewModel.filterId = requireArguments().getInt(KEY_FILTER_ID)
        val root = requireView()
        refreshLayout = root.findViewById(R.id.refreshLayout)
        tvEmpty = root.findViewById(R.id.tvEmpty)
        root.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(requireContext(), 24).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Reads the adapter's current cells, so spans follow every setList and
                    // addData. Out of 24 spans, a cell with spanSize 12 takes half a row and one
                    // with 24 takes the whole row.
                    override fun getSpanSize(position: Int): Int = this@DPDramaVideoHomeClassifyFragment.adapter.getItem(position).spanSize
                }
            }
            adapter = this@DPDramaVideoHomeClassifyFragment.adapter
        }
        adapter.setOnItemClickListener(`DPDramaVideoHomeClassifyFragment$initView$4`(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The grid holds DramaGridItem cells, so the drama bean is taken out of the cell
                // before launching.
                DramaLauncher.launch(mActivity, (adapter.getItem(position) as DramaGridItem).item)
            }
        }))
        refreshLayout.setOnRefreshListener { mViewModel.requestDramasList(true) }
        refreshLayout.setOnLoadMoreListener { mViewModel.requestDramasList(false) }
    }

    override fun createObserver() {
        mViewModel.gridLiveData.observe(viewLifecycleOwner) { state ->
            if (!state.showContent) {
                // A failed page ends its own spinner with false and leaves the cells and the empty
                // label as they were.
                if (state.isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
                return@observe
            }
            if (state.isRefresh) {
                adapter.setList(state.createItems)
                if (state.hasMore) refreshLayout.finishRefresh() else refreshLayout.finishRefreshWithNoMoreData()
            } else {
                adapter.addData(state.createItems)
                if (state.hasMore) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
            }
            tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            // Only the cells of this page are queried, so load-more does not ask again for cells
            // already shown.
            loadUnlockNums(state.createItems)
        }
    }

    override fun lazyLoadData() {
        mViewModel.requestDramasList(true)
    }

    /** A member sees on each SVIP drama how many of its episodes SVIP has unlocked. */
    private fun loadUnlockNums(items: List<DramaGridItem>) {
        // Non-members get no queries at all.
        if (!mViewModel.isVipMember()) return
        items.filter { it.item.is_svip_drama == 1 }.forEach { cell ->
            mViewModel.queryUnlockNum(cell.item.id, RequestManagerFailKT({ bean ->
                adapter.unlockNums[cell.item.id] = bean
                // Looked up when the answer arrives, since a refresh in between can move or drop
                // the cell. A result of -1 means the cell is gone and nothing is redrawn, though
                // the count stays in unlockNums.
                val position = adapter.getItemPosition(cell)
                if (position >= 0) adapter.notifyItemChanged(position)
            }))
        }
    }

    companion object {
        private const val KEY_FILTER_ID = "filter_id"

        fun newInstance(filterId: Int) = DPDramaVideoHomeClassifyFragment().apply {
            arguments = Bundle().apply { putInt(KEY_FILTER_ID, filterId) }
        }
    }
}
