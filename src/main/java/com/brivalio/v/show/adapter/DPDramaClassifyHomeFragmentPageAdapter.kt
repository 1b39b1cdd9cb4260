/*
 * Supplies FenleiFragmentStateAdapter's page factory. Each category becomes a
 * DPDramaVideoHomeClassifyFragment built from the category id alone.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoHomeClassifyFragment

/** The featured page's categories, each a grid of its dramas. */
class DPDramaClassifyHomeFragmentPageAdapter(fragment: Fragment) : FenleiFragmentStateAdapter(fragment) {
    override fun createPage(fenlei: DramaFenleiBean.Fenlei): Fragment = DPDramaVideoHomeClassifyFragment.newInstance(fenlei.id)
}
