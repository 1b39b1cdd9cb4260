/*
 * Both requests post the list to honourDramaResult, each through a new NetworkRepository.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivalio.v.utils.VideoShowUtil
import com.garrilix.common.bean.HonourDramaModel
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** 尊享剧场：剧目列表（解锁状态由后端给出） */
class HonourDramaViewModel : BaseViewModel() {
    val honourDramaResult = MutableLiveData<HonourDramaModel.Result>()

    fun refreshDramaList() {
        // Failures are ignored, so the last list stays.
        NetworkRepository().getHonourDramas(RequestManagerFailKT({ honourDramaResult.value = it }))
    }

    /** An unlock ad was watched: the backend records the unlock and answers with the list as it now stands. */
    fun resetUnlockState() {
        // If the unlock call fails, the list is still reloaded through refreshDramaList.
        NetworkRepository().honourAdUnlock(RequestManagerFailKT({ honourDramaResult.value = it }, { refreshDramaList() }))
    }

    /** The VIP banner is for users who are not members. */
    fun isVipVisible(): Boolean = !VideoShowUtil.isMemberExcludeSingle()
}
