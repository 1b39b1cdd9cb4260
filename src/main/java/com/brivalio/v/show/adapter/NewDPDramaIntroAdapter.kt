/*
 * Mixes drama rows and ad slots in one list. The value isAd() returns serves as the view type: 0
 * picks item_drama_row and any other value picks item_ad_slot. convert branches on that same
 * value, so the layout and the binding code always match.
 */
package com.brivalio.v.show.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.AdInsertData
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.brivalio.v.show.R
import unnamed.ImageLoader

/** Drama introductions, with ad slots among them: an ad item carries the ad's view. */
class NewDPDramaIntroAdapter(private val activity: Activity) : BaseQuickAdapter<AdInsertData, BaseViewHolder>(0) {

    override fun getDefItemViewType(position: Int): Int = data[position].isAd()

    /**
     * The layout comes from the view type here, not from the 0 given to the base class.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 0) R.layout.item_drama_row else R.layout.item_ad_slot)

    override fun convert(holder: BaseViewHolder, item: AdInsertData) {
        if (item.isAd() != 0) {
            val container = holder.getView<FrameLayout>(R.id.flAdContainer)
            // A payload that is not a View leaves the slot as it was.
            val adView = item.getNormalData() as? View ?: return
            (adView.parent as? ViewGroup)?.removeView(adView)
            // The ad view was detached from any earlier parent first, because a view can have only
            // one parent and addView would throw. The container is then emptied of whatever ad a
            // recycled holder showed.
            container.removeAllViews()
            container.addView(adView)
            return
        }
        // A non-ad item must carry a DramaHomeItemBean, or this cast throws.
        val drama = item.getNormalData() as DramaHomeItemBean
        holder.setText(R.id.tvTitle, drama.title)
            .setText(R.id.tvDesc, drama.introduce)
            .setText(R.id.tvExtra, activity.getString(R.string.drama_episodes_total, drama.totalOfEpisodes))
        ImageLoader.load(activity, drama.coverImgUrl ?: "", holder.getView<ImageView>(R.id.ivCover))
    }
}
