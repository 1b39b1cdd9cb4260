/*
 * Lists search results for a keyword held in a SearchVideoViewModel scoped to the activity. Each
 * new keyword triggers a first-page search. Pulling up loads the next page for the current
 * keyword. Each result on dramaListLiveData either replaces the list on a refresh or is appended
 * to it, and an appended page shorter than the page size marks the end of the data. Tapping a
 * result opens it through DramaLauncher and logs an analytics event.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPClassifyDramaListAdapter
import com.brivalio.v.show.databinding.FragmentDramaSearchContentBinding
import com.brivalio.v.show.viewmodel.SearchVideoViewModel
import com.brivalio.v.utils.DramaLauncher
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Analytics
import unnamed.AspectClick
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.ScreenUtil

class DPDramaSearchContentFragment :
    BaseDbFragment<BaseViewModel, FragmentDramaSearchContentBinding>() {

    private val adapter: DPClassifyDramaListAdapter by lazy { DPClassifyDramaListAdapter() }

    /**
     * Taken from mActivity rather than this fragment, so the keyword and results are shared with
     * other fragments of the same activity.
     */
    private val shareViewModel by lazy {

        ViewModelProvider(mActivity).get(SearchVideoViewModel::class.java)

    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }


    override fun createObserver() {
        super.createObserver()
        // Every keyword emitted starts a search with true as the first argument, the flag the
        // load-more listener passes as false.
        shareViewModel.keywordLiveData.observe(viewLifecycleOwner, Observer {
            shareViewModel.searchData(true, it)
        })

        shareViewModel.dramaListLiveData.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                // A failed result leaves the list unchanged, and finishLoadMore below still runs.
                if (it.isSuccess) {
                    if (it.isRefresh) {
                        adapter.setList(it.list)
                        // A refresh clears any earlier end-of-data flag, so paging can resume for
                        // the new keyword.
                        mDatabind.refreshLayout.setNoMoreData(false)
                    } else {
                        // A short page means there is no more data. With a page size of 20, a page
                        // of 7 items sets the flag, which stops further load-more; refresh pages
                        // are not checked.
                        if (it.list.size < shareViewModel.getPageSize()) {
                            mDatabind.refreshLayout.setNoMoreData(true)
                        }
                        adapter.addData(it.list)
                    }
                }
            }
            // Runs on every delivery, including null and failed results, so a pending load-more
            // always ends.
            mDatabind.refreshLayout.finishLoadMore()
        })
    }

    override fun initData() {
        super.initData()
        mDatabind.refreshLayout.setOnLoadMoreListener {
            // Reads the keyword currently held; this is null if none has been set yet.
            shareViewModel.searchData(false, shareViewModel.keywordLiveData.value)
        }
    }

    private fun initList() {
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.addItemDecoration(GridSpacingItemDecoration(1,
            ScreenUtil.dp2px(requireContext(), 15f),
            ScreenUtil.dp2px(requireContext(), 15f),
            true))

        adapter.setOnItemClickListener(`DPDramaSearchContentFragment$1`(object : OnItemClickListener {
            @AspectClick
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {


                val dramaItem =
                    adapter.getItem(position) as DramaHomeItemBean
                DramaLauncher.launch(mActivity, dramaItem)
                Analytics.getInstance().onEvent(context, "searchpage_click")
            }

        }))

        mDatabind.recyclerView.adapter = adapter

        // Only load-more is enabled; first pages come from keyword changes, not from
        // pull-to-refresh.
        mDatabind.refreshLayout.setEnableLoadMore(true)
        mDatabind.refreshLayout.setEnableRefresh(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
