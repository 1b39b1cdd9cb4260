package com.garrilix.common.network

interface RedPocketCallback {
    fun retry()
}
