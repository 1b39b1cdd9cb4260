/*
 * Lets page JavaScript close the host activity or step back through the WebView history. It also
 * routes the system back button to the same history-first logic. The back callback is registered
 * in init as enabled, and the shown code never disables it, so it handles every back press. Two
 * agreement URLs are also exposed, read from the shared config.
 */
package com.brivalio.v.show.web.interfaces

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.garrilix.common.webview.JsInteraction
import unnamed.ShortPlayConfigHolder

/**
 *
 * Web goBack
 */
open class GoBackJsInterface(activity: ComponentActivity, webView: WebView) : JsInteraction(activity) {
    var activity: ComponentActivity
    var webView: WebView
    val TAG = "GoBackJsInteraction"

    init {
        this.activity = activity
        this.webView = webView
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    @JavascriptInterface
    override fun close() {
        Log.d(TAG, "close() called")
        activity.finish()
    }

    @JavascriptInterface
    override fun back() {
        Log.d(TAG, "back() called")
        activity.finish()
    }

    @JavascriptInterface
    open fun goBack() {
        Log.d(TAG, "goBack() called")
        // Posted to the UI thread because JavaScript calls arrive on a background thread, and
        // canGoBack and goBack must run on the main thread.
        activity.runOnUiThread(Runnable {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                activity.finish()
            }
        })
    }



    /**
     * 协议
     */
    @JavascriptInterface
    fun protocolUrl(): String? = ShortPlayConfigHolder.config.protocol_url

    /**
     * 隐私协议
     */
    @JavascriptInterface
    fun concealUrl(): String = ShortPlayConfigHolder.config.conceal_url
}
