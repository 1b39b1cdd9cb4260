/*
 * Supplies FenleiFragmentStateAdapter's page factory. Each category becomes a
 * DPDramaIntroductionFragment built from the category id alone.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.brivalio.v.show.ui.fragment.DPDramaIntroductionFragment

/** The plot page's categories, each a list of drama introductions. */
class DPDramaIntroductionPagerClassifyFragmentStateAdapter(fragment: Fragment) : FenleiFragmentStateAdapter(fragment) {
    override fun createPage(fenlei: DramaFenleiBean.Fenlei): Fragment = DPDramaIntroductionFragment.newInstance(fenlei.id)
}
