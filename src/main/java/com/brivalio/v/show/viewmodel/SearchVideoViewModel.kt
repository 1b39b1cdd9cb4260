/*
 * Pages through drama search results. A call with isRefresh true starts again at page 1, and each
 * success advances pageNum by one, so the next call with isRefresh false fetches the following
 * page. Every answer goes to dramaListLiveData with its refresh flag so lists can replace or
 * append.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListDataState
import unnamed.RequestLauncher

/**
 * Shared by the search page and its two child pages: the keyword typed, and its results page by
 * page. searchResultLiveData carries each new search's first page, which picks the page to show.
 */
class SearchVideoViewModel : BaseViewModel() {
    val keywordLiveData = MutableLiveData<String>()
    val dramaListLiveData = MutableLiveData<SearchResult?>()
    val searchResultLiveData = MutableLiveData<ListDataState>()
    private var pageNum = 1

    class SearchResult(val isSuccess: Boolean, val isRefresh: Boolean, val list: List<DramaHomeItemBean>)

    fun getPageSize(): Int = PAGE_SIZE

    fun searchData(isRefresh: Boolean, keyword: String?) {
        // An empty or null keyword sends nothing and leaves pageNum as it is.
        if (keyword.isNullOrEmpty()) return
        if (isRefresh) pageNum = 1
        RequestLauncher.getRequest(this).searchDrama(keyword, pageNum, PAGE_SIZE, RequestManagerFailKT({
            // A failure leaves pageNum unchanged, so a retry asks for the same page again.
            pageNum++
            val list = it.data_list ?: emptyList()
            dramaListLiveData.value = SearchResult(true, isRefresh, list)
            if (isRefresh) searchResultLiveData.value = ListDataState(isSuccess = true, listData = list)
        }, {
            dramaListLiveData.value = SearchResult(false, isRefresh, emptyList())
            if (isRefresh) searchResultLiveData.value = ListDataState(isSuccess = false)
        }))
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
