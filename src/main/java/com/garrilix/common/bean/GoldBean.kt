/*
 * Both values are nullable Floats and stay null when not supplied.
 */
package com.garrilix.common.bean

data class GoldBean(val gold: Float? = null, val total_gold: Float? = null)
