/*
 * Binds each row by id; 22 and 102 are the only ids with views of their own. Every view's
 * visibility is set on every bind, so a recycled row never keeps another row's state.
 */
package com.brivalio.v.show.adapter

import android.widget.CheckBox
import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.MineBean

/** The Mine page's rows: 22 shows the cache size, 102 a switch, and a row with news a dot. */
class MineAdapter : BaseQuickAdapter<MineBean.AboutItem, BaseViewHolder>(R.layout.item_mine) {
    override fun convert(holder: BaseViewHolder, item: MineBean.AboutItem) {
        holder.setText(R.id.tv_text, item.text)
            .setText(R.id.tv_cache, item.cacheSize)
            .setGone(R.id.tv_cache, item.id != 22)
            .setGone(R.id.v_notice, !item.notice)
            .setGone(R.id.cb_btn, item.id != 102)
            .setGone(R.id.iv_arrow, item.id == 102)
        // The checked state comes from openBgMusic on every row, although only row 102 shows the
        // switch.
        holder.getView<CheckBox>(R.id.cb_btn).isChecked = item.openBgMusic
    }
}
