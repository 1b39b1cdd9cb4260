/*
 * Feeds the paid new-user guide. initConfig loads the offer into isPayBean, and loadGuideData
 * loads dramas and maps them to GuideItem rows. refreshUserInfo rereads the user after payment and
 * pushes the backend's membership flag into VideoShowUtil. needRefreshVip reads isPayBean, so it
 * answers false until initConfig has succeeded.
 */
package com.brivalio.v.show.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brivalio.v.utils.VideoShowUtil
import com.garrilix.common.bean.MineBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.bean.drama.NewPersonPopUpGuidanceInfoBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestRepository

/** The new-user paid guide: its offer, the dramas it shows, and the user's state after paying. */
class NewUserGuideViewModel : BaseViewModel() {
    /** A drama in the guide's carousel. */
    class GuideItem(val name: String?, val desc: String?, val cover: String?)

    private val repository = RequestRepository()
    val isPayBean = MutableLiveData<NewPersonPopUpGuidanceInfoBean?>()
    val guideList = MutableLiveData<MutableList<GuideItem>?>()
    val dramaListEvent = MutableLiveData<DramaHomeBean?>()

    /** After paying, a user who must log in and hasn't is asked to. */
    fun needRefreshVip() = isPayBean.value?.let { it.is_need_login == 1 && it.is_login == 0 } ?: false

    /** Without ads (an ad-free period runs) the ad route is not offered: the user may give the offer up. */
    fun isShowGiveUp() = VideoShowUtil.inVipTime

    /**
     * context is accepted but not used by the request.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initConfig(context: Context) {
        repository.fetchNewUserGuide(RequestManagerFailKT<NewPersonPopUpGuidanceInfoBean>({ isPayBean.value = it }) {
            isPayBean.value = null
        })
    }

    fun loadGuideData() {
        repository.getDramaFenleiList("1", "10", "", RequestManagerFailKT<DramaHomeBean>({ bean ->
            dramaListEvent.value = bean
            // A null data_list posts null to guideList. On failure only dramaListEvent is set to
            // null, and guideList keeps its previous value.
            guideList.value = bean.data_list?.map { GuideItem(it.title, it.introduce, it.coverImgUrl) }?.toMutableList()
        }) { dramaListEvent.value = null })
    }

    /** Reloads the user and takes the membership the backend reports. */
    fun refreshUserInfo() {
        // Only a success handler is given, so nothing changes on failure or when real_is_member is
        // null.
        repository.loadUserInfo(RequestManagerFailKT<MineBean>({ mine ->
            mine.real_is_member?.let { VideoShowUtil.updateMemberShip(it) }
        }))
    }
}
