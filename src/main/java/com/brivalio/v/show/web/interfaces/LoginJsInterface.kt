package com.brivalio.v.show.web.interfaces

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.ExceptionHandle

/**
 *
 * 发起请求，成功回调 success，失败时打印日志并回调 error
 */
fun <T> LoginJsInterface.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job {
    return viewModelScope.launch {
        runCatching {
            block()
        }.onSuccess {
            success(it)
        }.onFailure { it ->
            it.message?.loge()
            it.printStackTrace()
            error(ExceptionHandle.handleException(it))
        }
    }
}
