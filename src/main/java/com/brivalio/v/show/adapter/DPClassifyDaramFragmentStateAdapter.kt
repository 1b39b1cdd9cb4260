/*
 * Supplies FenleiFragmentStateAdapter's page factory. Each category becomes a
 * DPClassifyDramaListFragment built from the category id alone.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.brivalio.v.show.ui.fragment.newdrama.DPClassifyDramaListFragment

/** The search page's categories, each a list of its dramas. */
class DPClassifyDaramFragmentStateAdapter(fragment: Fragment) : FenleiFragmentStateAdapter(fragment) {
    override fun createPage(fenlei: DramaFenleiBean.Fenlei): Fragment = DPClassifyDramaListFragment.newInstance(fenlei.id)
}
