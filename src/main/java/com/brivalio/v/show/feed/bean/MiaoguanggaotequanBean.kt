/*
 * Holds four immutable Int timing and display values, with equality generated from all four.
 */
package com.brivalio.v.show.feed.bean

data class MiaoguanggaotequanBean(
    val ad_unlock_time: Int,
    val advertising_free_display: Int,
    val advertising_free_display_time: Int,
    val exit_noad_time: Int
)
