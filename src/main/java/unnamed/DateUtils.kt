package unnamed

object DateUtils {
    fun formatNow(pattern: String): String = DateUtil.format(pattern)
}
