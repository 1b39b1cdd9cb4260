/*
 * Feeds a pager of discover-feed episodes, one per page: each page is a full-size FrameLayout that
 * stacks a gesture layer, a DramaDiscoverControlView and a JlPrepareView. Binding a page records
 * its position on the holder and hands the item and the shared action listener to the control
 * view, which fills in the title and cover and routes clicks and long presses. It also queues the
 * video for preloading by position. The holder is the container's tag, so code that holds the page
 * view can reach its layers.
 */
package com.garrilix.player.core.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.player.widget.DramaDiscoverControlView
import com.garrilix.player.widget.component.JlPrepareView
import unnamed.VideoPreloadManager
import xyz.doikki.videocontroller.component.GestureView

/**
 * 发现页一页一集：剧名条可打开整部剧，长按交给 OnItemActionListener
 */
class DramaDiscoverPagerAdapter(private val list: ArrayList<DramaFindBean>) :
    RecyclerView.Adapter<DramaDiscoverPagerAdapter.ViewHolder>() {
    private var listener: OnItemActionListener? = null

    interface OnItemActionListener {
        fun onItemClick(dramaItem: DramaFindBean)
        fun onItemLongClick(dramaItem: DramaFindBean)
    }

    /**
     * Set this before binding. setData copies the current listener into each control view, so a
     * later change reaches only pages bound after it.
     */
    fun setOnItemActionListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Written on every bind because holders are recycled across positions.
        holder.itemPosition = position
        holder.controlView.setData(item, listener)
        VideoPreloadManager.getInstance(holder.playerContainer.context).addPreloadTask(item.originalVideoUrl, position)
    }

    /** 作为 itemView 的 tag，播放时按 itemPosition 找到它 */
    class ViewHolder(val playerContainer: FrameLayout) : RecyclerView.ViewHolder(playerContainer) {
        var itemPosition = 0
        val gestureView = GestureView(playerContainer.context)
        val controlView = DramaDiscoverControlView(playerContainer.context, null)
        val stateView = JlPrepareView(playerContainer.context, null)

        init {
            playerContainer.addView(gestureView)
            playerContainer.addView(controlView)
            playerContainer.addView(stateView)
            playerContainer.tag = this
        }
    }
}
