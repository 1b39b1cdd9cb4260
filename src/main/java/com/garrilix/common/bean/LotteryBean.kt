package com.garrilix.common.bean

/**
 * The nine-grid lottery: its cells, the prize texts drawn so far, the draws left (jlspNum), and
 * after a draw the cell it landed on (index) with the prize's withdrawal.
 */
data class LotteryBean(
    val dataList: List<LotteryData>? = null,
    val cjData: List<String>? = null,
    val jlspNum: String? = null,
    val index: Int = 0,
    val withdraw: LotteryWithdrawBean? = null
)
