/*
 * Only forwards successes; a failure is logged and the caller is never told.
 */
package com.garrilix.common.network.mvvm

import android.util.Log

class ApiCallback<T>(private val onSuccess: (T?) -> Unit) : NetworkRepository.Callback<T> {
    override fun onSuccess(data: T) = onSuccess.invoke(data)
    override fun onFail(error: RequestError) {
        Log.w("ApiCallback", "request failed: ${error.errCode} ${error.errorMsg}")
    }
}
