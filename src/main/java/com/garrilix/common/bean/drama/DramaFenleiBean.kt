/*
 * The list defaults to empty, and each Fenlei defaults to id 0 and an empty name.
 */
package com.garrilix.common.bean.drama

/** The drama categories. */
data class DramaFenleiBean(val fenlei_list: List<Fenlei> = emptyList()) {
    data class Fenlei(val id: Int = 0, val name: String = "")
}
