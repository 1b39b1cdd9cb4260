/*
 * Pages through the discover feed pageSize items at a time. Each result goes to dramaListData as a
 * PageDataState that carries the success flag, the refresh flag and, on success, that page's list.
 */
package com.garrilix.player.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PageDataState

/** 发现页：一页一页地取每部剧的一集 */
class DramaDiscoverPagerViewModel : BaseViewModel() {
    val pageSize = 10
    val dramaListData = MutableLiveData<PageDataState<DramaFindBean>>()
    private var page = 1

    fun loadDramaList(isRefresh: Boolean) {
        // A refresh restarts at page 1. For example, after pages 1 and 2 have loaded, page is 3; a
        // refresh sends 1 and, on success, leaves page at 2.
        if (isRefresh) page = 1
        NetworkRepository().getDramaFind(page, pageSize, RequestManagerFailKT({ list ->
            // The page advances only on success, so a failed load-more asks for the same page again.
            page++
            dramaListData.value = PageDataState(true, isRefresh, list)
        }, {
            dramaListData.value = PageDataState(false, isRefresh)
        }))
    }
}
