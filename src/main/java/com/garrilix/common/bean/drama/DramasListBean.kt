/*
 * data defaults to empty, and total is a separate count that nothing ties to data.size.
 */
package com.garrilix.common.bean.drama

/** The episodes of a drama. */
data class DramasListBean(val data: List<Data> = emptyList(), val total: Int = 0) {
    data class Data(val index: Int = 0, val title: String? = null, val originalVideoUrl: String? = null, val coverImgUrl: String? = null)
}
