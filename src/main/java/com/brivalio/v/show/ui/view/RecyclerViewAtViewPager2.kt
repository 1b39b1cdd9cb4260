/*
 * Lets a RecyclerView nested in a scrolling parent keep a gesture while it can still scroll in
 * that gesture's direction. On press it blocks interception by the parent. On each move it takes
 * the total travel from the press point and picks the dominant axis. It keeps the block only if
 * the list can scroll further along that axis; otherwise the parent may take the gesture. Release
 * or cancel lifts the block.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class RecyclerViewAtViewPager2 (context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var downX = 0
    private var downY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            // 手指按下
            MotionEvent.ACTION_DOWN->{
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Blocking on press keeps the parent from stealing the first moves before this
                // view has judged their direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE->{
                val curX = ev.x.toInt()
                val curY = ev.y.toInt()
                // 水平滑动大于垂直滑动时按水平方向判断，否则按垂直方向判断
                if(abs(curX - downX) > abs(curY - downY)){
                    // 是否允许滚动
                    val isScrollHorizontally  = canScrollHorizontally(downX - curX)
                    // 自身可以滚动时禁止父容器拦截事件
                    parent.requestDisallowInterceptTouchEvent(isScrollHorizontally)
                } else {
                    // downY - curY is positive when the finger moves up, for example 300 to 250
                    // checks canScrollVertically(50), meaning toward the end of the list.
                    val isScrollVertically  = canScrollVertically(downY - curY)
                    parent.requestDisallowInterceptTouchEvent(isScrollVertically)
                }
            }
            MotionEvent.ACTION_CANCEL->{
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP->{
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
