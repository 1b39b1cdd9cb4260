package unnamed

/** LogUtil under a fixed tag, for player logs. */
object Logger2 {
    @JvmStatic
    fun log(msg: String) = LogUtil.d("Player", msg)

    fun d(msg: String) = log(msg)
}
