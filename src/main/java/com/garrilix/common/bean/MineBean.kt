/*
 * Every field is nullable and defaults to null; the member flags are nullable Ints, not Booleans.
 */
package com.garrilix.common.bean

/** The Mine page: user, member card and the rows below it. */
data class MineBean(
    val name: String? = null,
    val user_img: String? = null,
    val zx_url: String? = null,
    val aboutList: List<AboutItem>? = null,
    val member_desc1: String? = null,
    val member_desc2: String? = null,
    val real_is_member: Int? = null,
    val is_member: Int? = null,
    val vip_is_out_date: Int? = null,
    val member_card_img: String? = null,
    val member_name: String? = null,
    val vip_name: String? = null,
    val vip_center_h5: String? = null
) {
    /**
     * The last three fields are var, so a row can carry local values changed after loading.
     */
    data class AboutItem(
        val id: Int = 0,
        val text: String? = null,
        val url: String? = null,
        var cacheSize: String = "",
        var openBgMusic: Boolean = false,
        var notice: Boolean = false
    )
}
