/*
 * Shows items one at a time. show puts the title and cover of one position on screen and, when
 * there is more than one item, posts next to run three seconds later; next calls show on the
 * following position. setData restarts at 0.
 */
package com.brivalio.v.show.ui.view.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.brivalio.v.show.R

/** A banner of recommended dramas that shows one at a time and moves to the next every few seconds. */
class DPDramaBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val cover = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundResource(R.drawable.shape_cover_gray)
    }
    private val title = TextView(context).apply {
        textSize = 15f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#66000000"))
        val pad = (resources.displayMetrics.density * 8).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private var items: List<DramaHomeItemBean> = emptyList()
    private var index = 0
    private val next = Runnable { show(index + 1) }

    init {
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setData(list: List<DramaHomeItemBean>) {
        items = list
        show(0)
    }

    private fun show(position: Int) {
        // Drops any pending step first, so repeated setData calls never leave two timers running.
        removeCallbacks(next)
        // An empty list stops the rotation but leaves the last title and cover on screen.
        if (items.isEmpty()) return
        // Wraps around: with 3 items, next from index 2 asks for 3, which becomes 0.
        index = position % items.size
        val item = items[index]
        title.text = item.title
        if (!item.coverImgUrl.isNullOrEmpty()) Glide.with(cover).load(item.coverImgUrl).into(cover)
        if (items.size > 1) postDelayed(next, 3000)
    }

    override fun onDetachedFromWindow() {
        // Stops the timer; after reattaching, it resumes only on the next setData.
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
