package com.garrilix.common.bean

/** A login/bind outcome handed to the web page as JSON. */
data class LoginResult(val type: String, val isSuccess: Boolean, val errorCode: String, val errorMsg: String, val errCode: String?)
