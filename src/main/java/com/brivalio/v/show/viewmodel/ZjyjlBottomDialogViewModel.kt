/*
 * Loads the pass task bean through a NetworkRepository that is created on first use. The outcome
 * goes to passRenWuBean on success, or to errorMessage on failure. A dialog can observe both
 * fields to show either the task or the error.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaPassRenWuBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ZjyjlBottomDialogViewModel : BaseViewModel() {
    val requestManager: NetworkRepository by lazy { NetworkRepository() }
    val passRenWuBean = MutableLiveData<DramaPassRenWuBean>()
    val errorMessage = MutableLiveData<String>()

    fun requestPassRenWu() {
        requestManager.fetchPassRenWu(
            RequestManagerFailKT({
                passRenWuBean.value = it
            } ,
                {
                    errorMessage.value = it.errorMessage
                })
        )
    }
}
