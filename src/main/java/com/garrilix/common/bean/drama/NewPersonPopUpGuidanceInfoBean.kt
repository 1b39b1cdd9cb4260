/*
 * Groups the values for one pop-up into nested data classes: the outer bean holds nullable text,
 * price and style strings, two Int flags defaulting to 0, a nullable DingYueList that may hold a
 * TanTwo, and a protolInfo.
 */
package com.garrilix.common.bean.drama

data class NewPersonPopUpGuidanceInfoBean(
    val bottom_copy: String?,
    val min_price: String?,
    val name: String?,
    val ding_yue_list: DingYueList?,
    var is_login: Int = 0,
    var is_need_login: Int = 0,
    var protol_info: protolInfo?,
    val vip_tips_title: String?,
    val vip_tips_content: String?,
    val bottom_protrl_text_color: String?,
    val bottom_protrl_text_opacity: String?,
    val bottom_protrl_text_size: String?,
    val bottom_protrl_icon_size: String?
) {
    data class protolInfo(
        val select_vip_protocol_default: Int = 0,
        val select_dingyue_protocol_default: Int = 0,
    )

    data class DingYueList(
        val vip_money: String,
        val is_agreement: Int,
        val action_type: Int,
        val member_type: String?,
        val tan_two: TanTwo?,
        val is_tan_chuang: Int = 0,//是否触发二次弹窗
        var vip_pay_rule_url: String?,
    )

    /**
     * Both fields are nullable, so readers must handle a missing text or title.
     */
    data class TanTwo(
        val text: String?,
        val title: String?,
    )
}
