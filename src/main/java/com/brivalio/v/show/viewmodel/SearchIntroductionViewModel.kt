/*
 * Loads the drama category list on each call and posts it to dramaFenleiLiveData.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher

/** The categories shown on the search page before anything is searched. */
class SearchIntroductionViewModel : BaseViewModel() {
    val dramaFenleiLiveData = MutableLiveData<DramaFenleiBean>()

    fun requestDramaFenlei() {
        // No failure handler is given, so a failed request posts nothing.
        RequestLauncher.getRequest(this).getDramaFenlei(RequestManagerFailKT({ dramaFenleiLiveData.value = it }))
    }
}
