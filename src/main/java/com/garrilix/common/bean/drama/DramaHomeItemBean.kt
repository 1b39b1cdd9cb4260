package com.garrilix.common.bean.drama

/** One drama in a list page (category, search, recommendation). */
data class DramaHomeItemBean(
    val id: String = "",
    val title: String? = null,
    val coverImgUrl: String? = null,
    val introduce: String? = null,
    val classifyId: String? = null,
    val classifyName: String? = null,
    val compositeRating: String? = null,
    val totalOfEpisodes: Int = 0,
    val is_svip_drama: Int = 0
)
