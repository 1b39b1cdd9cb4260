/*
 * Keeps its own copy of the guide items, which setList replaces as a whole. getItemOrNull is the
 * one place a position is mapped to an item; it is public, so the owner can resolve a carousel
 * position the same way the binder does.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.brivalio.v.show.viewmodel.NewUserGuideViewModel.GuideItem
import com.bumptech.glide.Glide

/** Endless carousel of the guide's dramas: position n shows item n modulo the list size. */
class NewUserGuideDialogAdapter(private val context: Context) : RecyclerView.Adapter<NewUserGuideDialogAdapter.Holder>() {
    /**
     * The root of item_new_user_guide must be an ImageView, or the cast in onCreateViewHolder
     * throws.
     */
    class Holder(val cover: ImageView) : RecyclerView.ViewHolder(cover)

    private val items = ArrayList<GuideItem>()

    fun setList(list: List<GuideItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * This returns null on an empty list instead of dividing by zero.
     */
    fun getItemOrNull(position: Int): GuideItem? = if (items.isEmpty()) null else items[position % items.size]

    /**
     * An empty list gives 0 items; otherwise the count is Int.MAX_VALUE, and position 10 with 4
     * items resolves to item 2.
     */
    override fun getItemCount() = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_new_user_guide, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.cover).load(getItemOrNull(position)?.cover).placeholder(R.drawable.bg_drama_cover).into(holder.cover)
    }
}
