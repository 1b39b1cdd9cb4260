/*
 * Wraps data_rs, a nullable list of DramaHomeItemBean entries.
 */
package com.garrilix.common.bean.drama

data class DramaGoodRecommandBean(val data_rs: List<DramaHomeItemBean>? = null)
