/*
 * Wraps WebView so every instance starts with scripts, DOM storage and fit-to-width layout, then
 * forwards page load progress and main-frame errors to an optional WebLoadingListener. Page file
 * uploads become an activity started for a result: onShowFileChooser keeps the page's callback in
 * fileCallback and launches the chooser from mActivity, and the host activity must pass the picked
 * URIs back through dataCallback. The listener may be given at construction or later; events
 * before it is set reach no one.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: scripts and DOM storage on, page loads reported to a WebLoadingListener, and
 * the page's file picker run through [mActivity], whose onActivityResult hands back dataCallback().
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView : WebView {
    /**
     * Left null when built from XML with a context that is not an Activity; with no activity,
     * onShowFileChooser declines and the page gets no picker.
     */
    var mActivity: Activity? = null
    private var loadingListener: WebLoadingListener? = null
    /**
     * The page's pending upload callback; at most one is held, and it is cleared once answered by
     * dataCallback, a newer chooser request or a failed launch.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mActivity = context as? Activity
        setUp()
    }

    constructor(activity: Activity, listener: WebLoadingListener) : super(activity) {
        mActivity = activity
        loadingListener = listener
        setUp()
    }

    fun setWebLoadingListener(listener: WebLoadingListener) {
        loadingListener = listener
    }

    /** The picked files, or null when the picker was cancelled. */
    fun dataCallback(results: Array<Uri>?) {
        // Delivers to the stored callback and then drops it, so a repeated or stray result does
        // nothing.
        fileCallback?.onReceiveValue(results)
        fileCallback = null
    }

    private fun setUp() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Together these lay the page out at its viewport width and zoom out so the whole width
        // fits the view.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                loadingListener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of images, scripts and other sub-resources are dropped; only a failed
                // main page reaches the listener.
                if (request.isForMainFrame) loadingListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                if (request.isForMainFrame) loadingListener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                loadingListener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                val activity = mActivity ?: return false
                // Answers an older, still-open request with null before replacing it, so that
                // request is not left waiting.
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback
                return try {
                    // The host activity's onActivityResult must match REQUEST_FILE_CHOOSER and
                    // call dataCallback with the result.
                    activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER)
                    true
                } catch (e: ActivityNotFoundException) {
                    // Returning false after clearing tells WebView the chooser was not shown, so
                    // it does not wait on this callback.
                    fileCallback = null
                    false
                }
            }
        }
    }

    companion object {
        const val REQUEST_FILE_CHOOSER = 0x3f1
    }
}
