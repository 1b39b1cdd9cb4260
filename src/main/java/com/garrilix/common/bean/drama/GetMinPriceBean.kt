/*
 * Four pricing values, all optional strings that default to null.
 */
package com.garrilix.common.bean.drama

data class GetMinPriceBean(
    val min_price: String? = null,
    val miao_sha_price: String? = null,
    val member_discount_ratio: String? = null,
    val price_unit_text: String? = null
)
