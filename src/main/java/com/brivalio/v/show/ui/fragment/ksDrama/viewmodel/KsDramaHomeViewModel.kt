/*
 * Fetches the user's VIP info, publishes it through vipInfo and copies its membership and type
 * fields into KsDramaInfoManager, which isVipUser and createTubeParam read afterwards. Tube params
 * only reflect the account once requestVipInfo has succeeded.
 */
package com.brivalio.v.show.ui.fragment.ksDrama.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.KsUserVipInfoBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.kwad.sdk.api.tube.KSTubeParam
import com.brivalio.v.show.ui.fragment.ksDrama.KsDramaInfoManager
import com.brivalio.v.show.ui.fragment.ksDrama.KsTubeParamFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.VipInfoRequest

class KsDramaHomeViewModel : BaseViewModel() {
    /**
     * This is plain screen state, and nothing in this class reads or writes it.
     */
    var bannerClosed: Boolean = false

    val vipInfo = MutableLiveData<KsUserVipInfoBean>()

    fun isVipUser(): Boolean {
        return KsDramaInfoManager.isVip()
    }

    /**
     * 根据当前用户状态创建KS短剧参数
     */
    fun createTubeParam(): KSTubeParam {
        val endLimitCount = if (isVipUser()) {
            Int.MAX_VALUE
        } else {
            // Unlike the detail view model, non-members here get a fixed end limit of 2, not the
            // stored type.
            2
        }
        return KsTubeParamFactory.createParam(endLimitCount, true)
    }

    fun requestVipInfo() {
        // On success the bean is posted even when it is null, but the manager is only updated for
        // a non-null bean. Failure does nothing, so earlier flags stay in place.
        VipInfoRequest().request(RequestManagerFailKT<KsUserVipInfoBean>({
            vipInfo.value = it
            it?.let { bean ->
                KsDramaInfoManager.setVip(bean.is_member)
            }
            it?.let { bean ->
                KsDramaInfoManager.setType(bean.vip_x_fei)
            }
        }, {

        }))
    }
}
