/*
 * Works through window flags and decor-view visibility bits, hence the deprecation suppression.
 * Five activity names lead to setTransparent, three to dark icons, three to apply. setTransparent
 * and setDarkIcons both rewrite the decor's visibility field but each changes only its own bits,
 * so either can run first.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

/** Status bar looks: drawn-under transparent bar, dark icons ("light mode") or light icons ("dark mode"). */
@Suppress("DEPRECATION")
object StatusBarUtil {
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        // The framework's status_bar_height dimen is looked up by name; a failed lookup gives 0,
        // so setStatusBarPadding adds no top padding.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The page draws under a transparent status bar. */
    fun setTransparent(window: Window?) {
        window ?: return
        // statusBarColor takes effect only with system bar backgrounds enabled and the translucent
        // flag cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Existing bits are kept by OR; LAYOUT_FULLSCREEN lets content extend under the bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setTransparent(activity: Activity?) = setTransparent(activity?.window)
    fun setTranslucent(activity: Activity?) = setTransparent(activity)
    fun setStatusBarTransparent(activity: Activity?) = setTransparent(activity)
    fun setTransparentStatusBar(activity: Activity?) = setTransparent(activity)
    fun setStatusBarColor(activity: Activity?) = setTransparent(activity)

    private fun setDarkIcons(activity: Activity?, dark: Boolean) {
        val decor = activity?.window?.decorView ?: return
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Light-status-bar mode means dark icons; dark false clears only that bit.
        decor.systemUiVisibility = if (dark) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    fun setLightMode(activity: Activity?) = setDarkIcons(activity, true)
    fun setLightStatusBar(activity: Activity?) = setDarkIcons(activity, true)
    fun setStatusBarLightMode(activity: Activity?) = setDarkIcons(activity, true)
    fun setDarkMode(activity: Activity?) = setDarkIcons(activity, false)

    /** Transparent bar with dark icons: the usual look of the app's light pages. */
    fun apply(activity: Activity?) {
        setTransparent(activity)
        setLightMode(activity)
    }

    fun applyStatusBar(activity: Activity?) = apply(activity)
    fun initStatusBar(activity: Activity?) = apply(activity)

    /** Keeps the activity's content clear of the status bar. */
    fun setStatusBarPadding(activity: Activity?) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Replaces only the top padding, so repeated calls do not stack.
        content.setPadding(content.paddingLeft, getStatusBarHeight(activity), content.paddingRight, content.paddingBottom)
    }
}
