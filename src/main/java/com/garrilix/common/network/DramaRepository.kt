/*
 * Adapts the app's generic request callbacks to DramaCallback. A success is reported through
 * onSuccess and then onResult, and a failure through both onFail overloads and then onResult.
 * Every DramaCallback method has an empty default body, so a caller overrides only the ones it
 * needs.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestError

/** Drama requests answered through a DramaCallback; a callback implements whichever of its pairs it needs. */
class DramaRepository : NetworkRepository() {
    interface DramaCallback<T> {
        fun onSuccess(data: T?, code: Int, msg: String) {}
        fun onFail(success: Boolean, code: Int, errMsg: String) {}
        fun onFail(data: T?, code: Int, msg: String) {}
        fun onResult(success: Boolean, key: Int, errMsg: String) {}
    }

    /** Loads a drama's info. */
    fun requestDrama(dramaId: String, index: String, callback: DramaCallback<Any>) =
        post("api/drama/info", adapt<DramaBean>(callback), "compilationsId" to dramaId, "index" to index)

    /** Records that the user is watching episode index (0-based) of the drama. */
    fun loadDetail(dramaId: String, index: String, callback: DramaCallback<Any>) =
        post("api/drama/watch", adapt<Any>(callback), "compilationsId" to dramaId, "index" to index)

    /**
     * Success always reports code 0 and an empty message, because the envelope's own code and msg
     * are not passed on.
     */
    private fun <T> adapt(callback: DramaCallback<Any>) = object : Callback<T> {
        override fun onSuccess(data: T) {
            callback.onSuccess(data, 0, "")
            callback.onResult(true, 0, "")
        }

        override fun onFail(error: RequestError) {
            // Both onFail overloads get the same code and message. A callback that overrides both
            // sees each failure twice, once per overload.
            callback.onFail(false, error.errCode, error.errorMsg)
            callback.onFail(null, error.errCode, error.errorMsg)
            callback.onResult(false, error.errCode, error.errorMsg)
        }
    }
}
