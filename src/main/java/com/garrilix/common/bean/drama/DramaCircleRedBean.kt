/*
 * Six optional fields that all default to null; only end is numeric, an Int.
 */
package com.garrilix.common.bean.drama

data class DramaCircleRedBean(
    val sp_tap_text_one: String? = null,
    val sp_tap_text_two: String? = null,
    val zui_gao: String? = null,
    val str: String? = null,
    val start: String? = null,
    val end: Int? = null
)
