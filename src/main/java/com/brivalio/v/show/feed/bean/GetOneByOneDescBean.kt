/*
 * Holds a membership offer's display data, and every property is var so it can be changed in
 * place.
 */
package com.brivalio.v.show.feed.bean

/**
 * Only yuan_price, zj_days and dis_price_text accept null.
 */
data class GetOneByOneDescBean(
    var dis_price: String,
    var member_type: Int,
    var pay_default_select:Int,
    var title: String,
    var unit: String,
    var validity_desc: String,
    var vip_desc: String,
    var vip_type_desc: String,
    var yuan_price: String?,
    var zj_days: String?,
    var dis_price_text: String?,
    var is_need_login: Int,
    var is_login: Int
)
