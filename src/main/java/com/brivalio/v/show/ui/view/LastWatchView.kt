/*
 * Builds a horizontal row in code: a cover, a title and episode column, and two text buttons.
 * Clicks on the row or on the continue button send the current bean to the listener's onItemClick,
 * while the close button sends this view to onClose. setData fills the texts and the cover, and
 * setState hides the cover and the episode line.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.drama.DramaBean
import com.brivalio.v.show.R

/** The "continue watching" card of the last watched drama; state 1 folds it to one line. */
class LastWatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface OnLastWatchListener {
        fun onItemClick(dramaBean: DramaBean?)
        /**
         * Has an empty default, so a listener may handle item clicks only.
         */
        fun onClose(view: LastWatchView) {}
    }

    private val dp = resources.displayMetrics.density
    private val cover = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundResource(R.drawable.shape_cover_gray)
    }
    private val title = TextView(context).apply {
        textSize = 14f
        setTextColor(Color.parseColor("#FF333333"))
        maxLines = 1
    }
    private val episode = TextView(context).apply {
        textSize = 12f
        setTextColor(Color.parseColor("#FF999999"))
    }
    private var listener: OnLastWatchListener? = null
    /**
     * Read at click time, so a click reports whatever setData last stored, possibly null.
     */
    private var dramaBean: DramaBean? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
        addView(cover, LayoutParams((36 * dp).toInt(), (48 * dp).toInt()))
        // Zero width with weight 1 lets the column take the leftover space and keeps the two
        // buttons at the right end.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(episode)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = (10 * dp).toInt() })
        addView(label("继续观看", Color.parseColor("#FFFF5A3C")) { listener?.onItemClick(dramaBean) })
        addView(label("关闭", Color.parseColor("#FF999999")) { listener?.onClose(this) })
        setOnClickListener { listener?.onItemClick(dramaBean) }
        // Runs the null case once so the placeholder title shows before any data.
        setData(null)
    }

    private fun label(text: String, color: Int, action: () -> Unit) = TextView(context).apply {
        this.text = text
        textSize = 13f
        setTextColor(color)
        setPadding((8 * dp).toInt(), 0, 0, 0)
        setOnClickListener { action() }
    }

    fun setOnLastWatchListener(listener: OnLastWatchListener?) {
        this.listener = listener
    }

    fun setData(dramaBean: DramaBean?) {
        this.dramaBean = dramaBean
        title.text = dramaBean?.title ?: "最近看过"
        // current is 0-based and shown plus one, so 0 reads as episode 1; with no bean the line is
        // empty.
        episode.text = dramaBean?.let { "看到第${it.current + 1}集" } ?: ""
        val url = dramaBean?.coverImgUrl
        // A null or empty URL skips the load.
        if (!url.isNullOrEmpty()) Glide.with(cover).load(url).into(cover)
    }

    fun setState(state: Int) {
        // Any value other than 1 unfolds.
        val folded = state == 1
        cover.visibility = if (folded) View.GONE else View.VISIBLE
        episode.visibility = if (folded) View.GONE else View.VISIBLE
    }
}
