/*
 * Wraps two lambdas as a request callback; failures are ignored unless onFail is passed.
 */
package com.garrilix.common.network.mvvm

class RequestManagerFailKT<T>(
    onSuccess: (T) -> Unit,
    onFail: (RequestError) -> Unit = {}
) : NetworkRepository.Callback<T> {
    private val success = onSuccess
    private val fail = onFail

    override fun onSuccess(data: T) = success(data)
    override fun onFail(error: RequestError) = fail(error)
}
