/*
 * An open base view model that sends a drama request for a drama id and an episode index through
 * DramaRepository. Both callbacks are empty, so nothing is published.
 */
package com.brivalio.v.show.viewmodel

import com.garrilix.common.network.DramaRepository

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class DPDramaViewModel : BaseViewModel() {
    private val dramaRepository = DramaRepository()
    fun fetchDrama( dramaId: String, index: String) {
        dramaRepository.requestDrama(dramaId, index, object : DramaRepository.DramaCallback<Any> {
            override fun onSuccess(data: Any?, code: Int, msg: String) {
            }

            override fun onFail(success: Boolean, code: Int, errMsg: String) {
            }
        })
    }
}
