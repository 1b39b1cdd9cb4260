/*
 * Plain data classes for one response shape: the top-level record holds nullable ProtolInfo and
 * VipPrice parts, and VipPrice can hold a nullable TanTwo, so readers must null-check each level.
 */
package com.brivalio.v.show.feed.bean

data class GuoqihuiyuantanchuangBean(
    val ad_unlock_num: String,
    val protol_info: ProtolInfo?,
    val vip_price: VipPrice?
) {
    /**
     * The protocol flags are plain Ints, and nothing here limits their values.
     */
    data class ProtolInfo(
            val pt_hyxy: Int,
            val select_dingyue_protocol_default: Int,
            val select_vip_protocol_default: Int
    )
    /**
     * Prices stay strings, not numbers; bottom_copy, is_login, vip_pay_rule_url and tan_two are
     * var, so holders can change them after construction.
     */
    data class VipPrice(
            var bottom_copy: String?,
            val dis_price: String,
            val expiration_time: Int,
            val is_agreement: Int,
            var is_login: Int,
            val is_need_login: Int,
            var vip_pay_rule_url: String?,
            val member_type: Int,
            val pay_default_select: Int,
            val price: String,
            val title: String,
            val validity_desc: String?,
            val vip_desc: String?,
            val vip_type_desc: String,
            val xxx_title: String
            ,var tan_two: TanTwo?
    )

    data class TanTwo(
            val text: String?,
            val title: String?
    )
}
