/*
 * Wraps two network requests for the recommendation popup. The outcome of one is published through
 * resultLiveData for observers, and the outcome of the other is handed straight to callbacks
 * supplied by the caller.
 */
package com.brivalio.v.show.ui.dialog

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.LiveDataResult
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.feed.bean.RandJiheidsBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher
import unnamed.RequestRepository

/**
 * 为你推荐弹窗ViewModel，负责请求推荐剧集数据及短剧详情
 */
class RecommendForYouViewModel : BaseViewModel() {

    /** 推荐结果 LiveData，包含服务端返回的两部剧集合集信息 */
    val resultLiveData = MutableLiveData<LiveDataResult<RandJiheidsBean>>()

    /**
     * 请求随机推荐的两部短剧合集信息
     * @param dramaId 当前剧集ID
     */
    fun requestRandJiheids(dramaId: String?) {
        // The current drama id is sent as compilationsId. Success posts the bean with success
        // true, and failure posts null data with success false and the error message, so observers
        // can tell the two cases apart.
        RequestRepository().loadCompilations(
            compilationsId = dramaId,
            callback = RequestManagerFailKT(
                onSuccess = {
                    resultLiveData.value = LiveDataResult(data = it, success = true)
                },
                onFail = {
                    resultLiveData.value = LiveDataResult(data = null, success = false, message = it.message)
                }
            )
        )
    }

    /**
     * 根据合集ID请求该合集下的剧集详情信息
     * @param dramaId 合集ID
     * @param success 请求成功回调，返回剧集信息对象
     * @param fail 请求失败回调
     */
    fun requestDramasInfo(dramaId: String, success: (Any?) -> Unit, fail: () -> Unit) {
        // soureDetailId is fixed at "0". The untyped result goes to success unchanged, and the
        // failure's details are dropped because fail takes no arguments.
        RequestLauncher.forViewModel(this).fetchDramaInfo(
            compilationId = dramaId,
            soureDetailId = "0",
            resultListener = RequestManagerFailKT(
                onSuccess = {
                    success.invoke(it)
                },
                onFail = {
                    fail.invoke()
                }
            )
        )
    }
}
