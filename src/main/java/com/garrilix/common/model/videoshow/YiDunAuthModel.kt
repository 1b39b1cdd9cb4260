package com.garrilix.common.model.videoshow

/** A one-click phone verification's token pair. */
data class YiDunAuthModel(val token: String, val accessToken: String)
