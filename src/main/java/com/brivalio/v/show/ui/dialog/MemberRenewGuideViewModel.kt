/*
 * Fetches the renewal guidance popup data and publishes it in resultLiveData as a LiveDataResult.
 * On success it stores the data with true, and on failure it stores null data, false and the error
 * message. getPopupBean and isNeedLogin read the latest stored value synchronously, so they return
 * null and false before a response arrives or after a failure.
 */
package com.brivalio.v.show.ui.dialog

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.LiveDataResult
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.feed.bean.RenewalGuidancePopupBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestRepository

class MemberRenewGuideViewModel:BaseViewModel() {
    private val requestManager: RequestRepository = RequestRepository()
    val resultLiveData = MutableLiveData<LiveDataResult<RenewalGuidancePopupBean>>()

    fun requestRenewalGuidance() {
        // The callbacks assign value directly, which LiveData only allows on the main thread.
        requestManager.requestRenewalGuidancePopup(
            RequestManagerFailKT<RenewalGuidancePopupBean>({ result ->
                resultLiveData.value = LiveDataResult(result, true)
            }, { error: RequestError ->
                resultLiveData.value = LiveDataResult(null, false, error.errorMessage())
            })
        )
    }
    fun getPopupBean():RenewalGuidancePopupBean?{
        return resultLiveData.value?.data
    }

    fun isNeedLogin():Boolean{
        val priceInfo =resultLiveData.value?.data?.price_info

        // This is true only when price_info exists, is_need_login is 1 and is_login is 0; any
        // other combination, including missing data, gives false.
        return priceInfo != null && priceInfo.is_need_login == 1 && priceInfo.is_login == 0
    }
}
