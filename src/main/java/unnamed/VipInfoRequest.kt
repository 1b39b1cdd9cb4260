/*
 * Hands the callback straight to getVipInfo on a fresh NetworkRepository.
 */
package unnamed

import com.garrilix.common.bean.drama.KsUserVipInfoBean
import com.garrilix.common.network.mvvm.NetworkRepository

/** The user's VIP state for the premium drama zone. */
class VipInfoRequest {
    fun request(callback: NetworkRepository.Callback<KsUserVipInfoBean>) = NetworkRepository().getVipInfo(callback)
}
