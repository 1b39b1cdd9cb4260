/*
 * Reserves a gap of spacePx in each row's offsets, then paints a rectangle into exactly that gap.
 * Both methods apply the same rule for which rows get a line, so the painted area and the reserved
 * space always match.
 */
package com.garrilix.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider lines of [spacePx] in [color] between the rows of a vertical list, inset by [paddingPx]
 * on both sides; [includeEdge] also puts one above the first row and below the last.
 */
class LinearSpacingItemDecoration(
    private val spacePx: Int,
    color: Int,
    private val includeEdge: Boolean,
    private val paddingPx: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With an empty adapter this is -1. For 5 items it is 4: without includeEdge, rows 0 to 3
        // get a bottom gap and row 4 gets none.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (includeEdge && position == 0) spacePx else 0
        outRect.bottom = if (position < last || includeEdge) spacePx else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The horizontal extent is shared by every line. For example, with width 1080, no list
        // padding and paddingPx 30, each line runs from x 30 to x 1050.
        val left = parent.paddingLeft + paddingPx.toFloat()
        val right = parent.width - parent.paddingRight - paddingPx.toFloat()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Only rows currently laid out as children are drawn, and each one's line sits in the
            // offset that getItemOffsets gave it.
            if (includeEdge && position == 0) {
                c.drawRect(left, (child.top - spacePx).toFloat(), right, child.top.toFloat(), paint)
            }
            if (position < last || includeEdge) {
                c.drawRect(left, child.bottom.toFloat(), right, (child.bottom + spacePx).toFloat(), paint)
            }
        }
    }
}
