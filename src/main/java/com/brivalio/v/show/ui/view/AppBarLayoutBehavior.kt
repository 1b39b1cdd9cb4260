/*
 * Adds drag reporting to AppBarLayout.Behavior and leaves the scrolling itself to the superclass.
 * The dragging flag pairs the reports, so a listener gets one onDragStart and then one onDragEnd,
 * however often nested scrolls start in between. Non-touch scrolls such as flings never report.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/** The app bar's behaviour, which also tells a listener when a touch drag of the content starts and ends. */
class AppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    interface StateListener {
        fun onDragStart()
        fun onDragEnd()
    }

    private var stateListener: StateListener? = null
    private var dragging = false

    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int
    ): Boolean {
        val started = super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
        // Only scrolls the superclass accepts count, so a rejected start never sends onDragStart.
        if (started && type == ViewCompat.TYPE_TOUCH && !dragging) {
            dragging = true
            stateListener?.onDragStart()
        }
        return started
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        // Ends on the first touch stop after a start; a stop without a start is ignored.
        if (dragging && type == ViewCompat.TYPE_TOUCH) {
            dragging = false
            stateListener?.onDragEnd()
        }
    }
}
