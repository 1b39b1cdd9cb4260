package unnamed

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = ScreenUtil.dp2px(context, dp.toFloat())

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
