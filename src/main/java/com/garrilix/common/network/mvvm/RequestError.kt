/*
 * Carries an error code and message; every accessor returns the same errorMsg.
 */
package com.garrilix.common.network.mvvm

class RequestError(@JvmField val errCode: Int, @JvmField val errorMsg: String) {
    val errorMessage: String get() = errorMsg
    val message: String get() = errorMsg

    fun errorMessage(): String = errorMsg
    fun getErrorMsg(): String = errorMsg
}
