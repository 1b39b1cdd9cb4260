/*
 * setData keeps the caller's list by reference rather than copying it.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrilix.common.bean.drama.DramaFenleiBean

/**
 * One page per drama category. The list given to setData is read live, so its owner may change it
 * and call notifyDataSetChanged; pages are kept by category id.
 */
abstract class FenleiFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var data: List<DramaFenleiBean.Fenlei> = emptyList()

    abstract fun createPage(fenlei: DramaFenleiBean.Fenlei): Fragment

    fun setData(list: List<DramaFenleiBean.Fenlei>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /**
     * Every call builds a new fragment through createPage, as FragmentStateAdapter requires.
     */
    override fun createFragment(position: Int): Fragment = createPage(data[position])

    /**
     * Overriding both getItemId and containsItem lets ViewPager2 keep or drop fragments by
     * category id when the list changes. Category ids must therefore be unique, and the two
     * methods must agree.
     */
    override fun getItemId(position: Int): Long = data[position].id.toLong()

    override fun containsItem(itemId: Long): Boolean = data.any { it.id.toLong() == itemId }
}
