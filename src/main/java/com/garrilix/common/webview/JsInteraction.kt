/*
 * Object exposed to page scripts: close and back finish the host activity, and every other command
 * is handed by name to one listener on the UI thread. With no host or no listener set, a call does
 * nothing.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * The page's "android" bridge: close() and back() end the page; other commands go, by name and on
 * the main thread, to the listener set with setJsHbyListener.
 */
open class JsInteraction(private val host: Activity?) {
    private var commandListener: ((String?) -> Unit)? = null

    fun setJsHbyListener(listener: (String?) -> Unit) {
        commandListener = listener
    }

    private fun command(name: String) {
        // Bridge methods run on a WebView background thread, so the listener is posted to the UI
        // thread where it may touch views.
        host?.runOnUiThread { commandListener?.invoke(name) }
    }

    @JavascriptInterface
    open fun close() {
        host?.finish()
    }

    @JavascriptInterface
    open fun back() {
        host?.finish()
    }

    /** Opens the account deregistration page. */
    @JavascriptInterface
    fun jumpToDestroyAccount() = command("jumpToDestroyAccount")
}
