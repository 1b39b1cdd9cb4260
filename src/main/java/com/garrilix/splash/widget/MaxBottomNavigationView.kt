/*
 * Makes a bottom navigation bar that allows up to 10 menu items. On its first measure, it uses
 * reflection to reach the private menu view and replaces that view's tempChildWidths array with
 * one of 10 slots, so the width pass has room for each item. Any reflection failure is swallowed
 * and the bar measures as normal.
 */
package com.garrilix.splash.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * 允许底部导航超过默认上限的菜单项数量
 */
open class MaxBottomNavigationView : BottomNavigationView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set before the patch runs, so the reflection is tried only once per view, even if it fails.
     */
    private var widthPatched: Boolean = false

    /**
     * Kept equal to the array size set in patchMenuWidths; raising one without the other leaves
     * them out of step.
     */
    override fun getMaxItemCount() = 10 // 菜单项上限

    private fun patchMenuWidths() {
        runCatching {
            //使用反射方式，手动增加长度
            val menuViewField = NavigationBarView::class.java.getDeclaredField("menuView")
            menuViewField.isAccessible = true
            // If the menu view is null, the method returns without patching anything.
            val menuView = menuViewField.get(this) ?: return

            val widthsField = BottomNavigationMenuView::class.java.getDeclaredField("tempChildWidths")
            widthsField.isAccessible = true
            // runCatching discards any error, such as a missing field, and leaves the original
            // array in place.
            widthsField.set(menuView, IntArray(10))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!widthPatched) {
            widthPatched = true
            patchMenuWidths() // 首次测量时替换 tempChildWidths
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
