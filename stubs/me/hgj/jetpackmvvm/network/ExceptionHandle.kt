// Stand-in for JetpackMvvm's ExceptionHandle: turns a request failure into an AppException.
package me.hgj.jetpackmvvm.network

import java.io.IOException
import java.net.SocketTimeoutException

object ExceptionHandle {
    /**
     * SSL errors fall to the IOException case here; the library gives them their own code.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is retrofit2.HttpException -> AppException(1003, "网络错误，请稍后重试!", e)
        is com.google.gson.JsonParseException, is org.json.JSONException -> AppException(1001, "解析错误，请稍后再试!", e)
        is SocketTimeoutException -> AppException(1006, "网络连接超时，请稍后重试!", e)
        is IOException -> AppException(1002, "网络连接错误，请稍后重试!", e)
        else -> AppException(1000, "请求失败，请稍后再试", e)
    }
}
