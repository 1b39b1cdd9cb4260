/*
 * Plain value holder in which every String field and tan_two may be null, so readers must handle
 * them being absent, while the three Int fields never are.
 */
package com.brivalio.v.show.feed.bean

/** The VIP offer of the premium (尊享) zone's unlock popup. */
data class ZunxiangtanchuangBean(
    val dis_price: String?,
    val member_type: Int,
    val is_agreement: Int,
    val validity_desc: String?,
    val dis_price_text: String?,
    val bottom_copy: String?,
    val tan_two: TanTwo?,
    val is_need_login: Int
) {
    data class TanTwo(
        val title: String?,
        val text: String?
    )
}
