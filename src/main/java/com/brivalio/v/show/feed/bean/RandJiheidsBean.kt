/*
 * Holds two records of one shape, each a nested data class with only the equality, hashing, copy
 * and toString that Kotlin generates.
 */
package com.brivalio.v.show.feed.bean

data class RandJiheidsBean(
    val m_list: MList,
    val w_list: WList
) {
    /**
     * Every field is non-null, so a constructor call must supply all twelve values.
     */
    data class MList(
        val add_time: Int,
        val classifyId: Int,
        val compilationsId: String,
        val compositeRating: String,
        val coverImgUrl: String,
        val id: Int,
        val introduce: String,
        val is_over: Int,
        val juji_id: String,
        val order_field: Int,
        val title: String,
        val totalOfEpisodes: Int
    )

    /**
     * Same fields as MList but a separate type, so a WList never equals an MList with identical
     * values.
     */
    data class WList(
        val add_time: Int,
        val classifyId: Int,
        val compilationsId: String,
        val compositeRating: String,
        val coverImgUrl: String,
        val id: Int,
        val introduce: String,
        val is_over: Int,
        val juji_id: String,
        val order_field: Int,
        val title: String,
        val totalOfEpisodes: Int
    )
}
