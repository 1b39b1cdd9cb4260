/*
 * Feeds AutoPollRecyclerView an effectively endless run of plain 120dp views. Each view is tinted
 * with one of four colours in turn, so the bands repeat every four rows.
 */
package com.brivalio.v.show.scroll_recycler

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Endless background rows of soft colour bands for AutoPollRecyclerView. */
class AutoPollAdapter(private val context: Context) : RecyclerView.Adapter<AutoPollAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val colors = intArrayOf(
        Color.parseColor("#FFFFE3D6"), Color.parseColor("#FFFFF3D6"),
        Color.parseColor("#FFE3EEFF"), Color.parseColor("#FFEADFFF")
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * 120dp converted to pixels, for example 360 px at density 3.
         */
        val height = (120 * context.resources.displayMetrics.density).toInt()
        return Holder(View(context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position wraps around the four colours: position 5 gives 5 % 4 = 1, the second
        // colour.
        holder.itemView.setBackgroundColor(colors[position % colors.size])
    }

    /**
     * Int.MAX_VALUE items let the list scroll for as long as it is shown without ever reaching an
     * end.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE
}
