package com.garrilix.common.bean

/** One cell of the nine-grid lottery. */
data class LotteryData(val id: Int = 0, val money: String? = null, val text: String? = null, var select: Boolean = false)
