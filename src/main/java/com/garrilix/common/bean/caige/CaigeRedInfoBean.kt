/*
 * Holds red_id, which defaults to an empty string, and a nullable money.
 */
package com.garrilix.common.bean.caige

data class CaigeRedInfoBean(val red_id: String = "", val money: String? = null)
