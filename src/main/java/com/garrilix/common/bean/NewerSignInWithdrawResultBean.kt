/*
 * All three values are nullable Strings defaulting to null.
 */
package com.garrilix.common.bean

data class NewerSignInWithdrawResultBean(val money: String? = null, val remain: String? = null, val order_no: String? = null)
