package unnamed

/** The Alipay account an auth returned. */
class AuthInfo {
    var userId: String = ""
    var alipayOpenId: String = ""
    var authCode: String = ""
}
