/*
 * Each call sends one request and reports through its LiveData: loadData moves redPocketResult
 * through loading to success or error, and receiveRed posts the claim result.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.network.RedPocketState
import com.garrilix.common.network.Status
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher
import unnamed.ToastUtil

/** The drama-watching red packet: its progress and its claim. */
class DramaRedViewModel : BaseViewModel() {
    val redPocketResult = MutableLiveData<RedPocketState?>()
    val redBeanResult = MutableLiveData<DramaRedBean?>()

    fun loadData() {
        // Loading is posted before the request, so observers can show it while waiting.
        redPocketResult.value = RedPocketState(Status.LOADING)
        RequestLauncher.of(this).fetchDramaCircleRed(RequestManagerFailKT<DramaCircleRedBean>(
            { redPocketResult.value = RedPocketState(Status.SUCCESS, it) },
            { redPocketResult.value = RedPocketState(Status.ERROR, message = it.errorMsg) }))
    }

    fun receiveRed(multiple: String, ecpm: String, redId: String, adEcpm: String) {
        // Passes the arguments through unchanged; on failure only a toast shows, and redBeanResult
        // keeps its value.
        RequestLauncher.of(this).receiveDramaRed(multiple, ecpm, redId, adEcpm, RequestManagerFailKT<DramaRedBean>(
            { redBeanResult.value = it }, { ToastUtil.show(it.errorMsg) }))
    }
}
