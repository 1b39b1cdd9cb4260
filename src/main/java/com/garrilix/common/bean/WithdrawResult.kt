package com.garrilix.common.bean

/** A recorded withdrawal request and the balance left after it. */
data class WithdrawResult(val order_no: String? = null, val money: String? = null, val balance: String? = null, val msg: String? = null)
