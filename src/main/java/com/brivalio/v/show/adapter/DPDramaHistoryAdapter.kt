/*
 * Binds each history entry. Drama fields come from its dramaData, and the watch time comes from
 * the entry's own millisecond timestamp, formatted in the device locale.
 */
package com.brivalio.v.show.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.v.show.R
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ImageLoader

/** Watched dramas: how far each was watched, and when. */
class DPDramaHistoryAdapter :
    BaseQuickAdapter<DPDramaHistoryViewModel.DPDramaHistoryBean, BaseViewHolder>(R.layout.item_drama_row) {
    /**
     * SimpleDateFormat is not thread-safe; this adapter uses it only from convert.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: DPDramaHistoryViewModel.DPDramaHistoryBean) {
        val drama = item.dramaData
        // current is treated as zero-based, so the progress line gets current + 1: current 4 with
        // 20 episodes reads as episode 5 of 20.
        holder.setText(R.id.tvTitle, drama.title)
            .setText(R.id.tvDesc, context.getString(R.string.drama_history_progress, drama.current + 1, drama.totalOfEpisodes))
            .setText(R.id.tvExtra, timeFormat.format(Date(item.time)))
        ImageLoader.load(context, drama.coverImgUrl ?: "", holder.getView<ImageView>(R.id.ivCover))
    }
}
