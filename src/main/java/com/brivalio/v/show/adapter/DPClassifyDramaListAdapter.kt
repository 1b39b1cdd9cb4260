/*
 * Binds each DramaHomeItemBean into the shared item_drama_row layout, with the episode line filled
 * from a format string.
 */
package com.brivalio.v.show.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.brivalio.v.show.R
import unnamed.ImageLoader

/** Dramas as rows: cover, title, introduction and episode count. */
class DPClassifyDramaListAdapter : BaseQuickAdapter<DramaHomeItemBean, BaseViewHolder>(R.layout.item_drama_row) {
    override fun convert(holder: BaseViewHolder, item: DramaHomeItemBean) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDesc, item.introduce)
            .setText(R.id.tvExtra, context.getString(R.string.drama_episodes_total, item.totalOfEpisodes))
        // A null cover URL becomes an empty string, so ImageLoader never receives null.
        ImageLoader.load(context, item.coverImgUrl ?: "", holder.getView<ImageView>(R.id.ivCover))
    }
}
