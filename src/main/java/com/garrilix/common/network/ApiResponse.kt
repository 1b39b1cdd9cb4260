package com.garrilix.common.network

/** The backend's envelope: code 0 is success, anything else is an error with msg. */
class ApiResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
