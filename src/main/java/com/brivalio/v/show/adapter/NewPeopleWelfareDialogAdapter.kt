/*
 * Makes the carousel effectively endless by reporting Int.MAX_VALUE items whenever data is
 * non-empty and mapping each position back with a modulo. canClaim and isHideClose are plain
 * fields read at bind time, so the owner must rebind after changing them. Taps go to the one
 * OnActionListener: onClose for the close button, and onEvent with the drama for the page itself.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.bumptech.glide.Glide
import com.garrilix.common.bean.drama.DramaHomeItemBean

/**
 * Endless carousel of the welfare dramas. Each page has a close button, shown once closing is
 * allowed (canClaim) unless the popup has none (isHideClose).
 */
class NewPeopleWelfareDialogAdapter(private val context: Context) :
    RecyclerView.Adapter<NewPeopleWelfareDialogAdapter.Holder>() {
    interface OnActionListener {
        fun onEvent(any: Any)
        fun onClose()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_cover)
        val title: TextView = view.findViewById(R.id.tv_title)
        val close: View = view.findViewById(R.id.iv_close)
    }

    var canClaim = false
    var isHideClose = false
    var data: List<DramaHomeItemBean> = emptyList()
        private set
    private var listener: OnActionListener? = null

    fun setData(list: List<DramaHomeItemBean>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        data = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }

    /**
     * An empty list gives 0 pages, which also keeps the modulo in onBindViewHolder from dividing
     * by zero.
     */
    override fun getItemCount() = if (data.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_new_people_welfare, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // With 3 dramas, position 7 shows data[1], since 7 % 3 is 1.
        val item = data[position % data.size]
        holder.title.text = item.title
        Glide.with(holder.cover).load(item.coverImgUrl).placeholder(R.drawable.bg_drama_cover).into(holder.cover)
        holder.close.visibility = if (canClaim && !isHideClose) View.VISIBLE else View.GONE
        // Both listeners are set again on each bind, so a recycled page reports its current item.
        holder.close.setOnClickListener { listener?.onClose() }
        holder.itemView.setOnClickListener { listener?.onEvent(item) }
    }
}
