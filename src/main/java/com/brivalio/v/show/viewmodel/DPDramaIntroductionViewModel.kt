/*
 * Backs the drama introduction list with paged category requests and the category header data.
 * requestDramasList shows an insert ad and then fetches one page, using pageNum as a cursor that
 * advances only on success. Each result is wrapped in AdInsertData and pushed to dramasLiveData as
 * a ListUiState. requestGetDramaFenlei fills dramaFenleiLiveData separately.
 */
package com.brivalio.v.show.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.AdInsertData
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.utils.AdInsertHelper

import unnamed.RequestLauncher
import unnamed.ListUiState

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 剧情介绍
 */
class DPDramaIntroductionViewModel : BaseViewModel() {
    var pageNum: Int = 1
    val pageSize: Int = 10
    private val pageDataChangeLiveData = MutableLiveData<ListUiState<DramaFenleiBean?>>()
    val dramaFenleiLiveData = MutableLiveData<DramaFenleiBean?>()
    val dramasLiveData = MutableLiveData<ListUiState<AdInsertData>>()

    private val adInsertHelper: AdInsertHelper by lazy { AdInsertHelper() }

    /**
     * The insert ad is requested on every call, for refreshes and for load-more alike, before the
     * page request goes out.
     */
    fun requestDramasList(activity: Activity, isRefresh: Boolean, id: Int) {
        //广告代码位
        adInsertHelper.show(
            activity,
            "剧情介绍"
        )
        // A refresh restarts at page 1. A load-more sends whatever page the last success left in
        // pageNum.
        if (isRefresh) {
            pageNum = 1
        }

        RequestLauncher.getRequest(this).getDramaFenleiList(
            "$pageNum",
            "$pageSize",
            "$id",
            RequestManagerFailKT({
                // The page number only moves forward here, in the success callback, so a failed
                // load-more asks for the same page again next time.
                pageNum++
                if (isRefresh) {
                    notifyPageChanged(0)
                }
                val data_list = it?.data_list
                val items = if (data_list != null) {
                    // Every item is wrapped with type 0 and keeps the server item as its data.
                    ArrayList<AdInsertData>(data_list.size).apply {
                        for (item in data_list) {
                            add(AdInsertData(
                                0,
                                data = item
                            ))
                        }
                    }
                } else {
                    ArrayList<AdInsertData>()
                }
                // The empty flag is true only on a refresh with a null or empty list. A load-more
                // that returns nothing still reports false.
                dramasLiveData.value = ListUiState<AdInsertData>(
                    true,
                    isRefresh,
                    isRefresh && data_list.isNullOrEmpty(),
                    items
                )
            }, {
                // A failure sends only the failed state and the refresh flag, with no items.
                dramasLiveData.value = ListUiState<AdInsertData>(
                    false,
                    isRefresh
                )
            })
        )
    }

    fun notifyPageChanged(i: Int) {
    }

    fun requestGetDramaFenlei() {
        // Only a success callback is passed, so a failed request leaves dramaFenleiLiveData
        // unchanged.
        RequestLauncher.getRequest(this).getDramaFenlei(
            RequestManagerFailKT({
                dramaFenleiLiveData.value = it
            })
        )
    }

}
