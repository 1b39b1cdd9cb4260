/*
 * Same as onClick under another name: sets action as the click listener.
 */
package unnamed

import android.view.View

fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
