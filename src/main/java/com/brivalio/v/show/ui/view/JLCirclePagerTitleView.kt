/*
 * Swaps only the typeface on selection changes and leaves the rest of the selection handling to
 * SimplePagerTitleView.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A text tab drawn over the indicator's round fill: bold while selected. */
class JLCirclePagerTitleView(context: Context) : SimplePagerTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        // super runs first, so the typeface is set after whatever the base class applies.
        super.onSelected(index, totalCount)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
    }
}
