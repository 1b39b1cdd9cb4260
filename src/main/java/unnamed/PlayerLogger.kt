/*
 * log is static for Java callers; d is the same call under a shorter name.
 */
package unnamed

/** LogUtil under a fixed tag, for player logs. */
object PlayerLogger {
    @JvmStatic
    fun log(msg: String) = LogUtil.d("Player", msg)

    fun d(msg: String) = log(msg)
}
