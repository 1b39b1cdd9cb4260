package unnamed

import android.content.Context

object DensityUtil {
    fun dp2px(dp: Float): Int = unnamed.dp2px(dp)

    fun dp(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
