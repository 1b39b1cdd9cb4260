/*
 * Pixel sizes from display metrics.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

object ScreenUtil {
    /**
     * A null context falls back to the system resources' metrics.
     */
    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /**
     * Adds 0.5 to round: 10dp at density 2.75 gives 28.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = (dp * metrics(context).density + 0.5f).toInt()
}

typealias ScreenUtils = ScreenUtil
