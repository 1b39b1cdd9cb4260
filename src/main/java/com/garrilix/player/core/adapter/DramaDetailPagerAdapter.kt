/*
 * Feeds a pager of episodes, one per page: each page is a full-size FrameLayout that stacks a
 * gesture layer, a TikTokView control layer and a JlPrepareView state layer, in that order.
 * Binding a page loads the episode cover into the control layer's iv_thumb and passes on the
 * shared play-control listener. It also queues the episode's video for preloading, keyed by
 * position. The holder stores itself as the container's tag, so code that holds only the page view
 * can still reach its layers.
 */
package com.garrilix.player.core.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.player.R
import com.garrilix.player.widget.TikTokView
import com.garrilix.player.widget.component.JlPrepareView
import unnamed.VideoPreloadManager
import xyz.doikki.videocontroller.component.GestureView

/**
 * 一页一集：页面里放封面与控制层，播放时共用的 VideoView 插到最底层
 */
class DramaDetailPagerAdapter(private val list: ArrayList<DramasListBean.Data>) :
    RecyclerView.Adapter<DramaDetailPagerAdapter.ViewHolder>() {
    private var playCtrlListener: TikTokView.PlayCtrlListener? = null

    /**
     * Call this before pages are bound. Holders that were bound earlier keep the listener they
     * had, possibly null, until they are bound again.
     */
    fun setPlayCtrlListener(listener: TikTokView.PlayCtrlListener) {
        playCtrlListener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Glide.with(holder.container).load(item.coverImgUrl).into(holder.controlView.findViewById<ImageView>(R.id.iv_thumb))
        holder.controlView.setOnPlayCtrlListener(playCtrlListener)
        // Each bind, including a rebind of the same position, adds the task again; handling
        // duplicates is left to VideoPreloadManager.
        VideoPreloadManager.getInstance(holder.container.context).addPreloadTask(item.originalVideoUrl, position)
    }

    /** 作为 itemView 的 tag，播放时按 position 找到它 */
    class ViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        val gestureView = GestureView(container.context)
        val controlView = TikTokView(container.context, null)
        val stateView = JlPrepareView(container.context, null)

        init {
            container.addView(gestureView)
            container.addView(controlView)
            container.addView(stateView)
            container.tag = this
        }
    }
}
