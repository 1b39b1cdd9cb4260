package com.garrilix.common.bean

/** A lottery prize waiting to be withdrawn, with the checks its withdrawal needs first. */
data class LotteryWithdrawBean(
    val money: String? = null,
    val withdrawId: String? = null,
    val type: String? = null,
    val captchaId: String = "",
    val verifyMode: String = "",
    var isVerifyCaptcha: Boolean = false,
    var isVerifyPhone: Boolean = false,
    var bindZfb: Boolean? = null,
    var bindWx: Boolean? = null
)
