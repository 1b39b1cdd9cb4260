/*
 * Shows or hides a view, hiding as GONE so it frees its space, and sets click actions.
 */
package unnamed

import android.view.View

object ViewBindingAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}
