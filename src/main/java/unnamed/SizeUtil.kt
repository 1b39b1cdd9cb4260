/*
 * Converts dp to pixels through the package-level dp2px.
 */
package unnamed

object SizeUtil {
    fun dp(dp: Int): Int = dp2px(dp)
}
