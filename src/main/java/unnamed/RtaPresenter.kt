/*
 * Sends the stored device id to the RTA path and reports the answer through RtaCallback.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT

interface RtaCallback {
    fun onRtaTarget(data: RtaIsTargetBean?)
    fun onRtaFail(code: String)
}

/** Asks the backend whether this device is a target of the Alipay RTA campaign. */
class RtaPresenter(private val callback: RtaCallback) : NetworkRepository() {
    /**
     * deviceId creates and saves an id on first use, so the request always carries a non-empty
     * one.
     */
    fun requestRta() = post(
        "api/app/rta", RequestManagerFailKT<RtaIsTargetBean?>({ callback.onRtaTarget(it) }, { callback.onRtaFail(it.errCode.toString()) }),
        "device_id" to ReloadManager.getInstance().deviceId()
    )
}
