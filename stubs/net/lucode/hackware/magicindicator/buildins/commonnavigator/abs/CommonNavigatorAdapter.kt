// Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies a CommonNavigator's tabs and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * Keeps only one observer, whereas the library's adapter notifies every registered observer.
 */
abstract class CommonNavigatorAdapter {
    internal var observer: (() -> Unit)? = null

    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView?
    abstract fun getIndicator(context: Context): IPagerIndicator?

    fun notifyDataSetChanged() {
        observer?.invoke()
    }
}
