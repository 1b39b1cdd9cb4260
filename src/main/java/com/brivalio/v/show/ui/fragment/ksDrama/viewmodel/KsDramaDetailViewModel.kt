/*
 * Builds the KSTubeParam for the drama detail screen from the membership flags in
 * KsDramaInfoManager, and issues a detail request whose outcome is ignored.
 */
package com.brivalio.v.show.ui.fragment.ksDrama.viewmodel

import com.garrilix.common.network.DramaRepository
import com.kwad.sdk.api.tube.KSTubeParam
import com.brivalio.v.show.ui.fragment.ksDrama.KsDramaInfoManager
import com.brivalio.v.show.ui.fragment.ksDrama.KsTubeParamFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class KsDramaDetailViewModel : BaseViewModel() {

    private val repository = DramaRepository()

    /**
     * Both callbacks are empty, so neither success nor failure of the detail request reaches the
     * UI.
     */
    fun loadDetail(dramaId: String, index: String) {
        repository.loadDetail(dramaId, index, object : DramaRepository.DramaCallback<Any> {
            override fun onFail(data: Any?, code: Int, msg: String) {
                // no-op
            }

            override fun onResult(success: Boolean, key: Int, errMsg: String) {
                // no-op
            }
        })
    }

    fun getFreeLimit(): Int = KsDramaInfoManager.getType()

    fun isVip(): Boolean = KsDramaInfoManager.isVip()

    fun createTubeParam(): KSTubeParam {
        // Members get Int.MAX_VALUE as the end limit count, and everyone else gets whatever
        // KsDramaInfoManager.getType() returns at call time.
        val endLimitCount = if (isVip()) {
            Int.MAX_VALUE
        } else {
            getFreeLimit()
        }
        return KsTubeParamFactory.createParam(endLimitCount, true)
    }
}
