/*
 * Lists the dramas from DPDramaViewModel3's recommend request as a single page. lazyLoadData and
 * each pull-down call loadGoodRecommend, and every goodRecommendLiveData value replaces the whole
 * list, updates the empty label and ends the refresh.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPClassifyDramaListAdapter
import com.brivalio.v.show.viewmodel.DPDramaViewModel3
import com.brivalio.v.utils.DramaLauncher
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment

/** The square's recommend tab: the dramas the server recommends, refreshed by pulling down. */
class DPDramGoodRecommendFragment : BaseVmFragment<DPDramaViewModel3>() {
    private val adapter = DPClassifyDramaListAdapter()
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var tvEmpty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drama_list_page, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val root = requireView()
        refreshLayout = root.findViewById(R.id.refreshLayout)
        tvEmpty = root.findViewById(R.id.tvEmpty)
        root.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DPDramGoodRecommendFragment.adapter
        }
        // The cast matches what the observer stores, since the list is set straight from data_rs.
        adapter.setOnItemClickListener { adapter, _, position ->
            DramaLauncher.launch(mActivity, adapter.getItem(position) as DramaHomeItemBean)
        }
        // Load-more is off because loadGoodRecommend takes no page argument; only a pull-down
        // reloads.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { mViewModel.loadGoodRecommend() }
    }

    override fun createObserver() {
        mViewModel.goodRecommendLiveData.observe(viewLifecycleOwner) { bean ->
            adapter.setList(bean.data_rs)
            // Checked after setList, so an empty data_rs shows the label and a non-empty one hides
            // it.
            tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            // Every value ends the refresh, after the new rows are in place.
            refreshLayout.finishRefresh()
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadGoodRecommend()
    }
}
