/*
 * Binds each UserYb tier: the amount with a yuan suffix, and the row's selected state from
 * isSelect. The adapter never changes isSelect itself, so the owner flips it and rebinds.
 */
package com.brivalio.v.show.adapter

import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel

/** Gold ingot withdrawal tiers; the chosen tier is drawn selected. */
class GoldCoinAdapter : BaseQuickAdapter<RedPaperModel.Result.LList.UserYb, BaseViewHolder>(R.layout.item_withdraw_tier) {
    override fun convert(holder: BaseViewHolder, item: RedPaperModel.Result.LList.UserYb) {
        holder.setText(R.id.tv_money, "${item.money}元")
        holder.itemView.isSelected = item.isSelect
    }
}
