package com.garrilix.common.bean.userbean

/** The withdraw page's user data. */
data class MeFragmentResult(val nickname: String? = null, val yb: String? = null, val gold: String? = null, val money: String? = null)
