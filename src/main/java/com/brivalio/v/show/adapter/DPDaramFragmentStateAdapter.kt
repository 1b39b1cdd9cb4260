/*
 * Hands out the given fragment instances by position, and the array's length fixes the page count.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A fixed set of pages, in the order given. */
class DPDaramFragmentStateAdapter(fragment: Fragment, private val fragments: Array<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Position must lie within the array.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
