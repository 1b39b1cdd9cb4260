package com.garrilix.common.bean

/** Whether this device is a target of the RTA campaign. */
data class RtaIsTargetBean(val is_target: Boolean = false, val rta_money: String? = null)
