package com.garrilix.common.network

class RedPocketState(val status: Status, val data: Any? = null, val message: String? = null)
