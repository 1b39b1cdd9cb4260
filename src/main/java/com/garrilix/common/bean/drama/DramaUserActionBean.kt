/*
 * Only shengyu_lock_num and is_single_member are var, so they can change in place, and ji_shu is a
 * MutableList. Everything else is fixed at construction. The nullable Ints keep an absent value
 * apart from 0.
 */
package com.garrilix.common.bean.drama

/** The user's state on one drama: unlocked episodes (0-based), unlocks left, prices. */
data class DramaUserActionBean(
    val ji_shu: MutableList<Int> = ArrayList(),
    var shengyu_lock_num: Int = 0,
    val ad_unlock_num: Int = 0,
    val vip_min_price: String? = null,
    val miao_sha_price: String? = null,
    val member_discount_ratio: String? = null,
    val unlock_dialog_view_type: Int? = null,
    var is_single_member: Int = 0,
    val is_svip_drama: Int? = null,
    val duanju_mianfei_num: Int? = null,
    val compilation_info: CompilationInfo? = null
) {
    /**
     * Has the same fields as DramaBean except current, and the id here is a nullable
     * compilationsId.
     */
    data class CompilationInfo(
        val compilationsId: String? = null,
        val title: String? = null,
        val classifyId: String? = null,
        val compositeRating: String? = null,
        val coverImgUrl: String? = null,
        val introduce: String? = null,
        val totalOfEpisodes: Int = 0
    )
}
