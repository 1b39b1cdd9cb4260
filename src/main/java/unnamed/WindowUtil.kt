/*
 * Gives a window a transparent background drawable; null windows are ignored.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

object WindowUtil {
    /** The window draws no background of its own. */
    fun setTransparentWindow(window: Window?) {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
