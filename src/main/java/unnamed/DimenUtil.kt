package unnamed

object DimenUtil {
    fun dpToPx(dp: Int): Int = unnamed.dp2px(dp)

    fun dp2px(dp: Int): Int = unnamed.dp2px(dp)
}

typealias DpUtil = DimenUtil
