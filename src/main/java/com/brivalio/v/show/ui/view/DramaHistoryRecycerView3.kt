/*
 * Sets itself up with a horizontal layout manager and an adapter of plain TextViews that read
 * items; setList replaces the contents and rebinds every row.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramaBean

/** A horizontal row of the dramas watched lately. */
class DramaHistoryRecycerView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * Holds its own copy of the list, so later changes to the list passed to setList don't reach
     * the rows until setList is called again.
     */
    private val items = mutableListOf<DramaBean?>()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val pad = (parent.resources.displayMetrics.density * 8).toInt()
                val text = TextView(parent.context).apply {
                    textSize = 13f
                    setTextColor(Color.parseColor("#FF333333"))
                    setPadding(pad, pad, pad, pad)
                }
                // ViewHolder is abstract, hence the empty subclass.
                return object : ViewHolder(text) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // A null bean still gets a row, with an empty title and episode number 1, since
                // current counts from 0 and is shown plus one.
                val bean = items[position]
                (holder.itemView as TextView).text = "${bean?.title ?: ""} 第${(bean?.current ?: 0) + 1}集"
            }

            override fun getItemCount() = items.size
        }
    }

    fun setList(list: MutableList<DramaBean?>) {
        items.clear()
        items.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
