/*
 * Carries one membership pricing offer, with prices and texts as strings and type, selection and
 * login flags as ints.
 */
package com.brivalio.v.show.feed.bean

/**
 * Only is_login is var, so it alone can change after construction.
 */
data class DingyueCancelBean(
    val dis_price: String,
    val expiration_time: Int,
    var is_login: Int,
    val is_need_login: Int,
    val member_type: Int,
    val pay_default_select:Int,
    val price: String,
    val title: String,
    val validity_desc: String,
    val vip_desc: String,
    val vip_sub_price: String,
    val vip_type_desc: String
)
