/*
 * Five fields: getRedId is a Boolean flag and the rest are nullable strings.
 */
package com.garrilix.common.bean.drama

data class DramaRedBean(
    val getRedId: Boolean = false,
    val adEcpm: String? = null,
    val red_id: String? = null,
    val gold: String? = null,
    val yb: String? = null
)
