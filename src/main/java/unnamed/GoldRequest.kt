package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT

interface GoldCallback<T> {
    fun onSuccess(t: T, pos: Int)
    fun onError(errMsg: String, pos: Int)
}

/** Claims the exit red packet's gold for a user; pos counts the claims made through this request. */
class GoldRequest(private val callback: GoldCallback<GoldBean?>) : NetworkRepository() {
    private var pos = 0

    fun request(uid: String?) {
        val p = pos++
        post("api/reward/exit_red", RequestManagerFailKT<GoldBean?>({ callback.onSuccess(it, p) }, { callback.onError(it.errorMsg, p) }), "uid" to uid)
    }
}
