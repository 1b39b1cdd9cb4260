/*
 * A nullable payload with a success flag and an optional message.
 */
package com.garrilix.common.bean

class LiveDataResult<T>(@JvmField val data: T?, val success: Boolean, val message: String? = null) {
    fun getData(): T? = data
}
