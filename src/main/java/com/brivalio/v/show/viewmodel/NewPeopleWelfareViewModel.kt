/*
 * Loads one list of dramas for the new-user welfare popup into dramaList. A failed request posts
 * null, so observers must handle both a bean and null.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The dramas the new-user welfare popup shows. */
class NewPeopleWelfareViewModel : BaseViewModel() {
    private val repository = NetworkRepository()
    val dramaList = MutableLiveData<DramaHomeBean?>()

    fun loadData() {
        repository.getDramaFenleiList("1", "10", "", RequestManagerFailKT<DramaHomeBean>({ dramaList.value = it }) {
            dramaList.value = null
        })
    }
}
