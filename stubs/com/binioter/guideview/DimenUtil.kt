// Stand-in for guideview's DimenUtil: dp to pixels.
package com.binioter.guideview

import android.content.Context

object DimenUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
