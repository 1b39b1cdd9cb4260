/*
 * is_member is a @JvmField and can also be read through is_member(); vip_x_fei defaults to 2.
 */
package com.garrilix.common.bean.drama

class KsUserVipInfoBean(
    @JvmField val is_member: Boolean = false,
    val name: String? = null,
    val pic: String? = null,
    val expiration_time: String? = null,
    val vip_x_fei: Int = 2,
    val vip_price: String? = null
) {
    fun is_member(): Boolean = is_member
}
