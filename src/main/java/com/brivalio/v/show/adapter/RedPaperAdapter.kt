/*
 * Binds each UserGold tier into the same tier layout the gold ingot tiers use, including the row's
 * selected state.
 */
package com.brivalio.v.show.adapter

import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel

/** Red-packet cash tiers; a locked tier shows its unlock text under the amount. */
class RedPaperAdapter : BaseQuickAdapter<RedPaperModel.Result.LList.UserGold, BaseViewHolder>(R.layout.item_withdraw_tier) {
    override fun convert(holder: BaseViewHolder, item: RedPaperModel.Result.LList.UserGold) {
        holder.setText(R.id.tv_money, "${item.money}元")
        // When showMoney is true the tip is empty; when it is false the tip shows explText.
        holder.setText(R.id.tv_tip, if (item.showMoney) "" else item.explText)
        holder.itemView.isSelected = item.isSelect
    }
}
