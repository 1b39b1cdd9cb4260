/*
 * Sets the text size on each selection change, after the base class's own handling; both sizes
 * start at 16, so nothing changes until they are set.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A text tab that also grows from normalSize to selectedSize (sp) when selected. */
class JLSimplePagerTitleView(context: Context) : SimplePagerTitleView(context) {
    var selectedSize = 16
    var normalSize = 16

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // TextView takes this float as sp.
        textSize = selectedSize.toFloat()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        textSize = normalSize.toFloat()
    }
}
