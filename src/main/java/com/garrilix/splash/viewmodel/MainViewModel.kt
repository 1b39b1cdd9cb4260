/*
 * Requests update info for a version string and exposes the result through a LiveData that
 * observers read from getUpdateInfo.
 */
package com.garrilix.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.mvvm.ApiCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher

class MainViewModel : BaseViewModel() {
    private var updateInfoLiveData = MutableLiveData<UpdateInfoBean>()

    fun getUpdateInfo() = updateInfoLiveData

    fun requestNewVersion(version: String) {
        RequestLauncher.of(this)
            .request(version, "", ApiCallback<UpdateInfoBean> { data: UpdateInfoBean? ->
                if (data != null) {
                    getUpdateInfo().value = data
                }
            }
            )
    }
}
