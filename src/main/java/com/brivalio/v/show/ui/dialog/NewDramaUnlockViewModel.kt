/*
 * A plain class, not a lifecycle ViewModel: it loads the unlock popup data once per loadData call
 * and posts the outcome to unlockResult.
 */
package com.brivalio.v.show.ui.dialog

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT

/** 解锁弹窗的会员价格与协议默认勾选 */
class NewDramaUnlockViewModel {
    class Res(val success: Boolean, val data: Any?)

    val unlockResult = MutableLiveData<Res>()

    fun loadData() {
        /**
         * Success posts Res(true, data) and failure posts Res(false, null). Because value is set
         * directly, both callbacks must arrive on the main thread.
         */
        NetworkRepository().fetchUnlockPopup(RequestManagerFailKT({ unlockResult.value = Res(true, it) }, { unlockResult.value = Res(false, null) }))
    }
}
