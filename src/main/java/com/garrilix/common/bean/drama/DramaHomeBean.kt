package com.garrilix.common.bean.drama

/** One page of a drama list. */
data class DramaHomeBean(
    val data_list: List<DramaHomeItemBean>? = null,
    val current_page: Int = 0,
    val last_page: Int = 0
)
