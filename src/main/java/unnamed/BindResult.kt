package unnamed

/** The account after a login or bind: its uid and the phone bound to it, if any. */
data class BindResult(val uid: String? = null, val phone: String? = null)
