/*
 * Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package unnamed

import android.content.res.Resources

/** Density-independent pixels to pixels, with the system's display density. */
fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
