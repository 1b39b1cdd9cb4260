package com.garrilix.common.bean

/**
 * The new-user sign-in state: days signed, the withdrawal the given day unlocks, and the checks
 * (captcha, phone) that withdrawal needs first.
 */
data class NewerSecondSignInWithdrawInfoBean(
    val day: Int = 0,
    val sign_days: Int = 0,
    val money: String? = null,
    val withdraw_id: String? = null,
    val can_withdraw: Boolean = false,
    val is_verify_captcha: Boolean = false,
    val is_verify_phone: Boolean = false,
    val captcha_id: String = "",
    val verify_mode: String = ""
)
