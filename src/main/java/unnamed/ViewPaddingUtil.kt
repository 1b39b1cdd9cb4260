/*
 * Sets a view's top padding, keeping the other sides and ignoring a null view; addTopPadding adds
 * to the current top, so 8 plus 4 gives 12.
 */
package unnamed

import android.view.View

object ViewPaddingUtil {
    fun setPaddingTop(view: View?, top: Int) {
        view?.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }

    fun setTopPadding(view: View?, top: Int) = setPaddingTop(view, top)

    fun setPadding(view: View?, top: Int) = setPaddingTop(view, top)

    fun addTopPadding(view: View?, extra: Int) = setPaddingTop(view, (view?.paddingTop ?: 0) + extra)
}
