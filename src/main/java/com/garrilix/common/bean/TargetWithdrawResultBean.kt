/*
 * Withdrawal outcome holding money and order_no as optional strings that default to null.
 */
package com.garrilix.common.bean

data class TargetWithdrawResultBean(val money: String? = null, val order_no: String? = null)
