package com.garrilix.common.bean.drama

/** One episode in the discover feed. */
data class DramaFindBean(
    val id: String = "",
    val title: String? = null,
    val index: Int = 0,
    val coverImgUrl: String? = null,
    val originalVideoUrl: String? = null
)
