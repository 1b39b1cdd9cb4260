/*
 * Loads every episode of the drama named by dramaId and posts the result to dramaListState as a
 * PageDataState that carries the success flag, the refresh flag and, on success, the episode list.
 */
package com.garrilix.player.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PageDataState

/** 一部剧的全部剧集 */
class DramaDetailPagerViewModel : BaseViewModel() {
    /**
     * Set this before calling loadDramaList; it is sent to the server unchanged.
     */
    var dramaId: String = ""
    val dramaListState = MutableLiveData<PageDataState<DramasListBean.Data>>()

    fun loadDramaList(isRefresh: Boolean) {
        NetworkRepository().getDramaEpisodes(dramaId, RequestManagerFailKT({ bean ->
            dramaListState.value = PageDataState(true, isRefresh, bean.data)
        }, {
            dramaListState.value = PageDataState(false, isRefresh)
        }))
    }
}
