package com.garrilix.common.bean

/** The gold ingots (元宝) a finished circle timer earned. */
data class HomeCircleRedBean(val yb: String? = null, val total_yb: String? = null)
