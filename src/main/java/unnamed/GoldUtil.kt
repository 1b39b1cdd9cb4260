package unnamed

import java.util.Locale

object GoldUtil {
    private const val GOLD_PER_YUAN = 10000

    /** The number in [text], or 0 when it holds none. */
    @JvmStatic
    fun toInt(text: String?): Int = text?.trim()?.toDoubleOrNull()?.toInt() ?: 0

    /** Gold as yuan with two decimals. */
    @JvmStatic
    fun goldToMoney(gold: Int): String = String.format(Locale.US, "%.2f", gold.toDouble() / GOLD_PER_YUAN)
}
