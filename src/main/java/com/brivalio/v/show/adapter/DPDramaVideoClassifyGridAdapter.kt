/*
 * Binds DramaGridItem wrappers and reads the drama fields from their item. The badge text is
 * chosen on each bind from unlockNums, which only convert reads, so counts added to the map show
 * only after the owner rebinds the affected rows.
 */
package com.brivalio.v.show.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.drama.DramaSvipDramaUnlockNumBean
import com.brivalio.v.show.R
import unnamed.DramaGridItem
import unnamed.ImageLoader

/** A category's dramas as grid cells; SVIP dramas carry a badge with the member's unlock count. */
class DPDramaVideoClassifyGridAdapter : BaseQuickAdapter<DramaGridItem, BaseViewHolder>(R.layout.item_drama_grid_cell) {
    /** SVIP unlock counts by drama id, filled as they arrive. */
    val unlockNums = HashMap<String, DramaSvipDramaUnlockNumBean>()

    override fun convert(holder: BaseViewHolder, item: DramaGridItem) {
        val drama = item.item
        holder.setText(R.id.tvTitle, drama.title)
            .setText(R.id.tvExtra, context.getString(R.string.drama_episodes_total, drama.totalOfEpisodes))
        val badge = holder.getView<TextView>(R.id.tvBadge)
        // Only is_svip_drama equal to 1 shows the badge; any other value hides it.
        badge.visibility = if (drama.is_svip_drama == 1) View.VISIBLE else View.GONE
        // With no count for this drama id the plain SVIP text shows. With one, say 3 of 10
        // unlocked, the unlock format receives 3 and 10.
        val unlock = unlockNums[drama.id]
        badge.text = if (unlock == null) context.getString(R.string.drama_svip_badge)
        else context.getString(R.string.drama_svip_unlock, unlock.unlock_num, unlock.total)
        ImageLoader.load(context, drama.coverImgUrl ?: "", holder.getView<ImageView>(R.id.ivCover))
    }
}
