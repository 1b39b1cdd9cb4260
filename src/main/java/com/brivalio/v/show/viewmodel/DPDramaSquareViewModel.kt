/*
 * Decides whether the VIP activation channel should be shown and fetches the repurchase-guidance
 * pop-up data. The visibility check reads shared config, membership state and an entry-banner
 * setting on the caller's thread. The pop-up request reports success or failure through
 * repurchaseLiveData as a LiveDataResult.
 */
package com.brivalio.v.show.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.LiveDataResult
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.feed.bean.IPopUpForRepurchaseGuidanceBean
import com.brivalio.v.utils.VideoShowUtil

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ShortPlayConfigHolder
import unnamed.RequestRepository

class DPDramaSquareViewModel : BaseViewModel() {
    private val TAG = "DPDramaSquareViewModel"
    val repurchaseLiveData = MutableLiveData<LiveDataResult<IPopUpForRepurchaseGuidanceBean?>>()

     fun isShowActiveVipChannel(): Boolean {
        val shortPlayConfig = ShortPlayConfigHolder.config.short_play_config
        val isMemberShip = VideoShowUtil.isMemberExcludeSingle()
        val showVipActiveBanner =  ConfigGet.shouldShowVipBannerOnEnter()
        Log.d(
            TAG,
            "isShowActiveVipChannel() called shortPlayConfig.vip_active_channel=${shortPlayConfig.vip_active_channel} isMemberShip=$isMemberShip"
        )
        // All three conditions must hold: vip_active_channel equals 1, the user is not a member in
        // the sense of isMemberExcludeSingle, and the enter-banner setting allows it. For example,
        // a channel value of 1 for a member still gives false.
        return shortPlayConfig.vip_active_channel == 1 && !isMemberShip && showVipActiveBanner

        }

        fun iPopUpForRepurchaseGuidance() {
            // On success the data is wrapped with true. On failure the data is null, the flag
            // false, and the error message is attached.
            RequestRepository().loadAppConfig(null, RequestManagerFailKT(
                onSuccess = { data ->
                    repurchaseLiveData.value = LiveDataResult<IPopUpForRepurchaseGuidanceBean?>(data, true)
                },
                onFail = { error ->
                    repurchaseLiveData.value = LiveDataResult<IPopUpForRepurchaseGuidanceBean?>(null, false, error.errorMsg)
                }
            ))
        }

}
