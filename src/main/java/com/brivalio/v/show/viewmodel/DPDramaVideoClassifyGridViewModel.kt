/*
 * Drives a two-column grid of category dramas with paging by pageNum. requestDramasList fetches a
 * page for filterId and turns it into DramaGridItem rows through buildGridItems. It then posts a
 * GridListUiState to gridLiveData. itemCounter runs across pages so columns alternate over the
 * whole list, and it is reset on a successful refresh. isLoading is true from the moment a request
 * is sent until either callback runs.
 */
package com.brivalio.v.show.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.bean.drama.DramaSvipDramaUnlockNumBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.utils.VideoShowUtil

import unnamed.GridListUiState
import unnamed.DramaGridItem

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DPDramaVideoClassifyGridViewModel : BaseViewModel() {
    val request : NetworkRepository by lazy { NetworkRepository() }
    var pageNum = 1
    private val pageSize = 16
    /**
     * Set just before a request is sent and cleared in both callbacks.
     */
    var isLoading = false //防重复请求
    val gridLiveData = MutableLiveData<GridListUiState<DramaGridItem>>()
    /**
     * Sent as the category id of every page request. Changing it without a refresh keeps the
     * current pageNum.
     */
    var filterId = 0  //上一次筛选的id
    /**
     * Counts the items built since the last successful refresh and decides the column of each new
     * item.
     */
    var itemCounter : Int = 0
    //解锁剧集数量
    fun queryUnlockNum(compilationsId:String,callback : NetworkRepository.Callback<DramaSvipDramaUnlockNumBean>){
        request.getSvipDramaUnlockNum(compilationsId,callback)
    }
    //构建GridItem数据
    fun buildGridItems(list: List<DramaHomeItemBean>?): ArrayList<DramaGridItem>{
           val recordList = arrayListOf<DramaGridItem>()
           if(list == null) return recordList
           val size = list.size
           for (index in 0 until size) {
               itemCounter++
               val dramaHomeItemBean = list[index]
               dramaHomeItemBean.apply {
                    // The running count picks the column. Items 1, 2, 3 land in columns 0, 1, 0.
                    // If a page ends on an odd count, the next page starts in column 1. Every item
                    // gets the value 12 as its second argument.
                    val lie = (itemCounter - 1) % 2
                    recordList.add(DramaGridItem(lie, 12, dramaHomeItemBean))
               }
           }
           return recordList
    }
    //是否是会员
    fun isVipMember(): Boolean {
        return VideoShowUtil.isMemberExcludeSingle()
    }
    fun requestDramasList(isRefresh: Boolean) {
        if (isRefresh) {
            // Only a refresh resets the page. itemCounter is reset later, in the success callback,
            // so a failed refresh keeps the old count.
            pageNum = 1
        }
        Log.d(
            "DPDramaVideoHomeClassifyFragment",
            "requestDramasList() called with: isRefresh = $isRefresh $pageNum,$pageSize,$filterId"
        )
        isLoading = true
        request.getDramaFenleiList(
            "$pageNum",
            "$pageSize",
            "$filterId",
             RequestManagerFailKT({
                 Log.d("DPDramaVideoHomeClassifyFragment", "requestDramasList() called ${GsonUtils.toJson(it)}}")
                 // pageNum moves forward only on success, so a failed page is asked for again next
                 // time.
                 pageNum++
                 if (isRefresh) {
                     // The reset must come before buildGridItems runs so that the first item of a
                     // refreshed list lands in column 0.
                     itemCounter = 0
                 }
                 isLoading = false
                 val data_list = it?.data_list
                 val list = buildGridItems(data_list)
                 // Both empty flags are true only for a non-null empty list. A null data_list
                 // yields false for both.
                 val isEmptyRefresh = isRefresh && (data_list?.isEmpty()==true)
                 val isEmpty = data_list?.isEmpty()==true
                 val current_page = it?.current_page ?: 0
                 val last_page = it?.last_page ?: 0
                 // A missing page field counts as 0. A null response therefore gives 0 > 0, so
                 // hasMore is false. For example, current_page 2 and last_page 3 gives true.
                 val hasMore = last_page > current_page
                 gridLiveData.value = GridListUiState<DramaGridItem>(
                     showContent = true,
                     isRefresh = isRefresh,
                     isEmpty = isEmpty,
                     hasMore = hasMore,
                     isEmptyRefresh = isEmptyRefresh,
                     createItems = list
                 )
            }, {
                // On failure only the failed state and the refresh flag are posted, and pageNum
                // and itemCounter stay unchanged.
                isLoading = false
                Log.e("DPDramaVideoHomeClassifyFragment", "requestDramasList() called 失败了 }}")
                gridLiveData.value = GridListUiState<DramaGridItem>(
                    showContent = false,
                    isRefresh = isRefresh
                 )
            })
        )
    }


}
