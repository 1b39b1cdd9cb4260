/*
 * Binds a fixed list of fragments to a ViewPager2 with swiping turned off, so pages change only
 * from code.
 */
package com.garrilix.splash.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.bindFragments(fragment: FragmentActivity, fragments: List<Fragment>) = this.apply {     // 固定用法，先禁用viewpager2滑动
    isUserInputEnabled = false
    // Sets the limit to the list size, so every page stays created once it has been shown.
    offscreenPageLimit = fragments.size
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            // 超出范围时返回一个空的 Fragment
            return if (position < fragments.size) {
                fragments[position]
            } else {
                Fragment()
            }
        }
    }
}
