/*
 * Holds price fields, titles and an expiration time as plain data.
 */
package com.brivalio.v.show.feed.bean

data class RenewalGuidancePopupBean(
    val expiration_time: Long,  // 过期时间
    val price_info: PriceInfo, 
    val vip_desc_price: String,
    val vip_sub_price: String,
    val vip_title: String
) {
    /**
     * is_login is the only var here, so it alone can change after construction.
     */
    data class PriceInfo(
        val dis_price: String,
        var is_login: Int,
        val is_need_login: Int,
        val member_type: Int,
        val price: String,
        val title: String
    )
}
