/*
 * Binds each drama's cover, texts and lock button. The cover opens the drama by posting its id to
 * appEvents.openDramaEvent, while taps on the lock button go to the owner's child-click listener.
 */
package com.brivalio.v.show.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.app.appEvents
import com.garrilix.common.bean.HonourDramaModel

/**
 * 尊享剧场的剧目：封面点开看剧（openDramaEvent），未解锁的剧有"看广告解锁"按钮 llLock
 */
class HonourDramaTypeAdapter : BaseQuickAdapter<HonourDramaModel.Result.Data, BaseViewHolder>(R.layout.item_honour_drama) {
    init {
        // Registering llLock here sends its taps to the adapter's item-child click listener
        // instead of a listener set in convert.
        addChildClickViewIds(R.id.llLock)
    }

    override fun convert(holder: BaseViewHolder, item: HonourDramaModel.Result.Data) {
        val cover = holder.getView<ImageView>(R.id.ivHonourCover)
        Glide.with(cover).load(item.coverImgUrl).into(cover)
        // The cover listener is set again on every bind, so a recycled view posts the current
        // item's id.
        cover.setOnClickListener { appEvents.openDramaEvent.value = item.id }
        holder.setText(R.id.tvHonourTitle, item.title ?: "")
        holder.setText(R.id.tvHonourDesc, item.introduce ?: "")
        holder.setText(R.id.tvHonourUnlock, "已解锁 ${item.unlockNum}/${item.totalOfEpisodes} 集")
        // The lock row shows only while isLock is true.
        holder.setGone(R.id.llLock, !item.isLock)
        holder.setText(R.id.tvHonourLock, if (item.isStartUnlockTime) "解锁中" else "看广告解锁")
    }
}
