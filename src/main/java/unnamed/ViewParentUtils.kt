/*
 * Detaches a view from its parent; without a ViewGroup parent, nothing happens.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

object ViewParentUtils {
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}

typealias ViewUtils = ViewParentUtils
