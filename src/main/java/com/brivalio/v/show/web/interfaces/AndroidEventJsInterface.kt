/*
 * Lets page JavaScript report an analytics event by passing an event id, which is forwarded to the
 * shared Analytics tracker under the fixed EventKeys.UMENG_POINT key.
 */
package com.brivalio.v.show.web.interfaces

import android.util.Log
import android.webkit.JavascriptInterface
import com.garrilix.common.app.EventKeys
import unnamed.Analytics

/**
 * A simple event tracking JavaScript interface for WebView
 */
class AndroidEventJsInterface {
    
    val TAG = "EventTrackingJsInterface"
    
    /**
     * Sets a tracking point using Umeng analytics
     * This method can be invoked from JavaScript
     * 
     * @param eventId Event id
     */
    @JavascriptInterface
    fun setUmengPoint(eventId: String) {
        // The page's eventId is passed through as the value for that one fixed key.
        Log.d(TAG, "setUmengPoint() called")
        
        // Report the event to Umeng
        Analytics.getInstance().track(EventKeys.UMENG_POINT, eventId)
    }
}
