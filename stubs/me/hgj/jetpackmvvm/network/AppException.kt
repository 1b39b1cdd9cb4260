// Stand-in for JetpackMvvm's AppException: a request failure with a code and a message to show.
package me.hgj.jetpackmvvm.network

class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)
