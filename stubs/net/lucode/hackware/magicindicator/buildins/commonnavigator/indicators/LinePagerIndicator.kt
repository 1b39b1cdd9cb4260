// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the selected tab that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * When the pager scrolls past either end, this stub keeps the line on the edge tab instead of
 * extrapolating a position as the library does. It also paints each position's colour as it is,
 * where the library blends the two neighbouring colours by the scroll offset.
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
    /** The line's width in MODE_EXACTLY. */
    var lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
    var roundRadius = 0f
    var yOffset = 0f
    private var colors = listOf(Color.WHITE)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors.toList()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val from = positions[position.coerceIn(0, positions.size - 1)]
        val to = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val (l1, r1) = edges(from)
        val (l2, r2) = edges(to)
        rect.set(l1 + (l2 - l1) * positionOffset, height - yOffset - lineHeight, r1 + (r2 - r1) * positionOffset, height - yOffset)
        paint.color = colors[Math.floorMod(position, colors.size)]
        invalidate()
    }

    private fun edges(p: PositionData): Pair<Float, Float> = when (mode) {
        MODE_WRAP_CONTENT -> p.contentLeft.toFloat() to p.contentRight.toFloat()
        MODE_EXACTLY -> (p.horizontalCenter() - lineWidth / 2) to (p.horizontalCenter() + lineWidth / 2)
        else -> p.left.toFloat() to p.right.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
