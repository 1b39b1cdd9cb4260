// Stand-in for MagicIndicator's WrapPagerIndicator: a filled pill around the selected tab's text that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Padding is fixed at 6dp and 10dp here, and the corner radius is always half the pill's height,
 * whereas the library lets both be set. When the pager scrolls past either end, the pill stays on
 * the edge tab instead of following an extrapolated position.
 */
class WrapPagerIndicator(context: Context) : View(context), IPagerIndicator {
    var fillColor = 0
    private val verticalPadding = UIUtil.dip2px(context, 6.0)
    private val horizontalPadding = UIUtil.dip2px(context, 10.0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val from = positions[position.coerceIn(0, positions.size - 1)]
        val to = positions[(position + 1).coerceIn(0, positions.size - 1)]
        fun mix(a: Int, b: Int) = a + (b - a) * positionOffset
        rect.set(
            mix(from.contentLeft, to.contentLeft) - horizontalPadding,
            mix(from.contentTop, to.contentTop) - verticalPadding,
            mix(from.contentRight, to.contentRight) + horizontalPadding,
            mix(from.contentBottom, to.contentBottom) + verticalPadding,
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = fillColor
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }
}
