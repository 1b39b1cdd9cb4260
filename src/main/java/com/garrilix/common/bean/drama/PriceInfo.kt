/*
 * Holds one price entry; its three Int flags default to 0 and can be changed after construction.
 */
package com.garrilix.common.bean.drama

data class PriceInfo(
    val dis_price: String,
    val member_type: Int,
    val price: String,
    val title: String,
    var is_login: Int = 0,
    var is_need_login: Int = 0,
    var is_agreement: Int = 0,
){}
