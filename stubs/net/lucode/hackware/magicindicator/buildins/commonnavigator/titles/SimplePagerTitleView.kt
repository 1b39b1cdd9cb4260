// Stand-in for MagicIndicator's SimplePagerTitleView: a text tab in its normal or selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Caps the measured text width at the view's width inside its padding, where the library measures
 * the text's own bounds.
 */
open class SimplePagerTitleView(context: Context) : TextView(context), IMeasurablePagerTitleView {
    var selectedColor = 0
    var normalColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 10.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    private fun textWidth() = minOf(paint.measureText(text.toString()), (width - paddingLeft - paddingRight).toFloat()).toInt()

    private fun textHeight() = paint.fontMetrics.let { (it.bottom - it.top).toInt() }

    override fun getContentLeft() = left + width / 2 - textWidth() / 2

    override fun getContentTop() = top + height / 2 - textHeight() / 2

    override fun getContentRight() = left + width / 2 + textWidth() / 2

    override fun getContentBottom() = top + height / 2 + textHeight() / 2
}
