/*
 * Shows one category's dramas as a vertical list with pull-to-refresh and load-more. initView puts
 * the category id on the view model, wires the list and wraps the launch listener in
 * DPClassifyDramaListFragment$2, and lazyLoadData asks for the first page. Each gridLiveData state
 * either ends the pending refresh or load-more as failed, or replaces or extends the list. In the
 * second case it also tells the layout whether more pages remain.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPClassifyDramaListAdapter
import com.brivalio.v.show.viewmodel.DPDramaVideoClassifyGridViewModel
import com.brivalio.v.utils.DramaLauncher
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment

/** One category on the search page's default view: its dramas as a list, a page at a time. */
class DPClassifyDramaListFragment : BaseVmFragment<DPDramaVideoClassifyGridViewModel>() {
    private val adapter = DPClassifyDramaListAdapter()
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var tvEmpty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drama_list_page, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Set before the refresh, load-more and lazy-load paths can call requestDramasList; a
        // fragment without arguments throws here.
        mViewModel.filterId = requireArguments().getInt(KEY_CLASSIFY_ID)
        val root = requireView()
        refreshLayout = root.findViewById(R.id.refreshLayout)
        tvEmpty = root.findViewById(R.id.tvEmpty)
        root.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DPClassifyDramaListFragment.adapter
        }
        adapter.setOnItemClickListener(`DPClassifyDramaListFragment$2`(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast holds because the observer fills this adapter with DramaHomeItemBean
                // values taken out of the grid cells.
                DramaLauncher.launch(mActivity, adapter.getItem(position) as DramaHomeItemBean)
            }
        }))
        refreshLayout.setOnRefreshListener { mViewModel.requestDramasList(true) }
        refreshLayout.setOnLoadMoreListener { mViewModel.requestDramasList(false) }
    }

    override fun createObserver() {
        mViewModel.gridLiveData.observe(viewLifecycleOwner) { state ->
            if (!state.showContent) {
                // A failed page still ends the spinner it belongs to, passing false so the layout
                // shows the failure, and the list is left as it was.
                if (state.isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
                return@observe
            }
            // The view model posts grid cells, so each is unwrapped to its drama bean for this
            // list adapter.
            val dramas = state.createItems.map { it.item }
            if (state.isRefresh) {
                adapter.setList(dramas)
                if (state.hasMore) refreshLayout.finishRefresh() else refreshLayout.finishRefreshWithNoMoreData()
            } else {
                adapter.addData(dramas)
                if (state.hasMore) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // Judged on all rows after the update: a refresh with zero dramas shows the label,
            // while an empty later page keeps the earlier rows and hides it.
            tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun lazyLoadData() {
        mViewModel.requestDramasList(true)
    }

    companion object {
        private const val KEY_CLASSIFY_ID = "classify_id"

        fun newInstance(classifyId: Int) = DPClassifyDramaListFragment().apply {
            arguments = Bundle().apply { putInt(KEY_CLASSIFY_ID, classifyId) }
        }
    }
}
