/*
 * Binds a list supplied once at construction, held by reference and read at bind time. Changes to
 * the select or text of its items show only after the owner notifies the adapter.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.garrilix.common.bean.LotteryData

/** The nine lottery cells; the cell the spin is on is drawn selected. */
class NineLotteryAdapter(private val context: Context?, private val data: List<LotteryData>) :
    RecyclerView.Adapter<NineLotteryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_prize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_nine_lottery_grid, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = data[position].text
        holder.itemView.isSelected = data[position].select
    }

    /**
     * The count follows the list size; nothing here limits it to nine.
     */
    override fun getItemCount() = data.size
}
