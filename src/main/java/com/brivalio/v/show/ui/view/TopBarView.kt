/*
 * A plain view whose only behaviour is setColor, which sets the background colour.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The coloured band under the Mine page's title bar, in the theme colour given by setColor. */
class TopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun setColor(color: Int) {
        setBackgroundColor(color)
    }
}
