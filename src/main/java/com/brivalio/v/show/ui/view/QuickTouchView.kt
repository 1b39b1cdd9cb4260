/*
 * Detects a burst of rapid taps. Each press raises touchCount, and each release restarts a 200 ms
 * timer that clears it, so only taps spaced closer than that keep adding up. When a release finds
 * the count at touchEventTime or more, the count is cleared, the listener is notified and a
 * TestFragment is opened through BaseReplaceFragmentActivity.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.test.TestFragment

class QuickTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
{
    var onQuickTouchListener: QuickTouchListener? = null
    var touchCount: Int = 0
    var touchEventTime: Int = 10
    var delayRunnable: Runnable = Runnable { touchCount = 0 }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            // 按下时累加点击次数
            MotionEvent.ACTION_DOWN->{
                touchCount ++
            }
            MotionEvent.ACTION_UP->{
                // With the default of 10, the tenth quick release triggers here.
                if(touchCount >= touchEventTime ){
                    removeCallbacks(delayRunnable)
                    touchCount=0
                    onQuickTouchListener?.onQuickTouch()
                    BaseReplaceFragmentActivity.replace(TestFragment(), context)
                    postDelayed(delayRunnable,200)
                }else{
                    removeCallbacks(delayRunnable)
                    postDelayed(delayRunnable,200)
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what lets this view receive the
        // matching ACTION_UP.
        return true
    }
    interface QuickTouchListener{
        fun onQuickTouch()
    }

}
