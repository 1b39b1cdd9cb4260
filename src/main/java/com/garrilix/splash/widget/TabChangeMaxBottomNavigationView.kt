/*
 * Adds custom item layouts to the 10-item bottom bar. It supplies its own menu view, and each item
 * view in it inflates design_bottom_navigation_item2 in place of the stock layout. The inherited
 * item limit and the first-measure width patch still apply.
 */
package com.garrilix.splash.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import com.garrilix.splash.R

class TabChangeMaxBottomNavigationView : MaxBottomNavigationView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 菜单项使用自定义布局
     * */
    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView {
        // Subclassing BottomNavigationMenuView keeps this menu view the type whose tempChildWidths
        // field the parent class patches.
        return object : BottomNavigationMenuView(context) {
            override fun createNavigationBarItemView(context: Context): NavigationBarItemView {
                return object : BottomNavigationItemView(context) {  // 重载Item
                    /**
                     * Only the layout resource changes, so the item views keep the behaviour they
                     * inherit from BottomNavigationItemView.
                     */
                    override fun getItemLayoutResId() = R.layout.design_bottom_navigation_item2 // 修改布局文件
                }
            }
        }
    }
}
