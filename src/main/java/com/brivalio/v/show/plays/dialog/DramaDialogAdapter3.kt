/*
 * Shows one page of the episode picker as count cells, with cell p standing for episode startIndex
 * + p. The setters only store state that onBindViewHolder reads and never notify the adapter, so
 * their effect shows on the next bind. Call them before the list is shown, or follow them with a
 * notify call. A click reports the page's startIndex together with the absolute episode index.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.garrilix.common.bean.drama.DramaBean

/**
 * 选集弹窗一页的格子：从第 startIndex 集（0 起）开始的 count 集；未解锁的集角标"锁"，正在看的一集高亮
 */
class DramaDialogAdapter3(
    private val context: Context,
    drama: DramaBean,
    private val startIndex: Int,
    private val count: Int,
    private val showLock: Boolean
) : RecyclerView.Adapter<DramaDialogAdapter3.Holder>() {
    /**
     * -1 matches no episode, so no cell is highlighted until setSelectedEpisode is called.
     */
    private var selectedEpisode = -1
    private var unlocked: Set<Int> = emptySet()
    private var displayMode = 0
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /** [page] is the page's first episode, [position] the episode's 0-based index in the whole drama. */
        fun onAdapterItemClick(page: Int, position: Int)
    }

    fun setSelectedEpisode(episode: Int) {
        selectedEpisode = episode
    }

    fun setUnlockedEpisodes(episodes: ArraySet<Int>) {
        unlocked = episodes
    }

    /** 1: the number alone; otherwise "第N集". */
    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_drama_episode, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Example: startIndex 30 and position 4 give episode 34, labelled 35 or 第35集, since labels
        // count from 1.
        val episode = startIndex + position
        val selected = episode == selectedEpisode
        holder.number.text = if (displayMode == 1) "${episode + 1}" else "第${episode + 1}集"
        holder.number.isSelected = selected
        holder.number.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
        // With showLock false no lock shows, whatever unlocked holds.
        holder.lock.visibility = if (showLock && episode !in unlocked) View.VISIBLE else View.GONE
        // Set on every bind so a recycled holder reports its current episode.
        holder.itemView.setOnClickListener { listener?.onAdapterItemClick(startIndex, episode) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.tv_episode)
        val lock: TextView = view.findViewById(R.id.tv_episode_lock)
    }
}
