/*
 * Computed on every read from the system display metrics: a 1080 px screen at density 3 gives 864.
 */
package com.brivalio.v.show.ui.dialog

import android.content.res.Resources

object PopupDimens {
    /** Widest a centre popup gets: the screen width less 36dp on each side. */
    val MAX_WIDTH: Int
        get() = Resources.getSystem().displayMetrics.let { it.widthPixels - (72 * it.density).toInt() }
}
