/*
 * Runs the base vertical pager with this activity registered as listener for drama items, so a tap
 * or long press opens the whole drama in DPDramaDetailFragment3. It is started like the base
 * activity, with the start page in KEY_INDEX.
 */
package com.garrilix.player

import android.content.Context
import android.content.Intent
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.garrilix.common.bean.drama.DramaFindBean
import unnamed.DramaDiscoverParams
import unnamed.DramaItemListener

/**
 * 短剧发现页：竖滑看各部剧的一集，点剧名条进入整部剧（从这一集开始）
 */
class JlDramaDiscoverActivity : ViewPagerPlayerActivity(), DramaItemListener {
    /**
     * Overrides the base parameters only to add this activity as item listener.
     */
    override fun params(index: Int) = DramaDiscoverParams(itemListener = this, initialPosition = index)

    /**
     * A tap opens the drama at the episode in item.index.
     */
    override fun onItemClick(item: DramaFindBean) = DPDramaDetailFragment3.launch(this, item.id, item.index)

    /** A long press opens the drama at its first episode. */
    override fun onItemLongClick(item: DramaFindBean) = DPDramaDetailFragment3.launch(this, item.id, 0)

    companion object {
        @JvmStatic
        fun start(context: Context, index: Int) =
            context.startActivity(Intent(context, JlDramaDiscoverActivity::class.java).putExtra(KEY_INDEX, index))
    }
}
