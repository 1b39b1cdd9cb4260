/*
 * is_member is private and is read through the is_member() function instead.
 */
package com.garrilix.common.bean.drama

/** The featured page's user state. */
class DramaIndexBean(private val is_member: Int = 0, val is_login: Int = 0, val mkgg_switch: Int = 0) {
    fun is_member(): Int = is_member
}
