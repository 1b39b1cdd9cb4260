package unnamed

/** A WeChat sign-in's result. */
data class LoginInfo(val openId: String, val accessToken: String, val unionId: String)
