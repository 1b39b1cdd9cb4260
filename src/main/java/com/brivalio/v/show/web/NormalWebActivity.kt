/*
 * Shows a URL in a JLWebView that is built at runtime. Its settings come from Intent extras, which
 * the companion start helpers write. initView first reads the extras, then binds the views, builds
 * the WebView and registers the JavaScript bridges, and finally calls initData, which loads the
 * URL and styles the title bar and status bar. Pause, resume and destroy are passed on to the
 * WebView. The loading listener callbacks drive the progress bar, and onActivityResult hands a
 * picked URI back to the WebView.
 */
package com.brivalio.v.show.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.webview.JLWebView
import com.garrilix.mvvm.base.BaseNoDbActivity
import com.brivalio.v.show.R
import com.brivalio.v.show.web.interfaces.GoBackJsInterface
import com.brivalio.v.show.web.interfaces.LoginStateSaveJsInterface
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.WebLoadingListener

class NormalWebActivity : BaseNoDbActivity<BaseViewModel>(), WebLoadingListener {

    private var mWebView: JLWebView? = null
    private var mBtnBack: ImageView? = null
    private var mCloseIv: ImageView? = null
    private var mWebContainer: RelativeLayout? = null
    private var mTitleLayout: RelativeLayout? = null
    private var mProgress: ProgressBar? = null
    private var mTvTitle: TextView? = null
    /**
     * Also decides the status bar color and whether content fits below the system bars.
     */
    private var isShowTitleBar: Boolean = false
    private var title: String? = null
    private var url: String? = null
    /**
     * Kept so the header back button goes through the same object that page scripts reach as
     * "android".
     */
    var goBackJsInterface: GoBackJsInterface? = null
    override fun layoutId(): Int = R.layout.activity_web_normal

    /**
     * Reads from the current intent only. A missing Url leaves url null, so no page is loaded.
     */
    private fun receiveIntent(savedInstanceState: Bundle?) {
        intent?.apply {
            url = getStringExtra("Url")
            title = getStringExtra("Title")
            isShowTitleBar = getBooleanExtra("isShowTitleBar", false)
        }
    }

    companion object {
        /**
         * Returns silently when context is null. Passing null for isShowTitleBar stores a null
         * extra, so receiveIntent falls back to false.
         */
        fun start(
            context: Context?, url: String?,
            title: String? = null, isShowTitleBar: Boolean? = false
        ) {
            context ?: return
            val intent = Intent(context, NormalWebActivity::class.java).apply {
                putExtra("Url", url)
                putExtra("Title", title)
                putExtra("isShowTitleBar", isShowTitleBar)
            }
            context.startActivity(intent)
        }

        fun startForResult(
            activity: Activity?, requestCode: Int, url: String?,
            title: String? = null, isShowTitleBar: Boolean? = false
        ) {
            activity ?: return
            val intent = Intent(activity, NormalWebActivity::class.java).apply {
                putExtra("Url", url)
                putExtra("Title", title)
                putExtra("isShowTitleBar", isShowTitleBar)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * The Fragment variant builds the intent from requireContext(), so the fragment must be
         * attached. The result is delivered to the fragment rather than to its activity.
         */
        fun startForResult(
            fragment: Fragment?, requestCode: Int, url: String?,
            title: String? = null, isShowTitleBar: Boolean? = false
        ) {
            fragment ?: return
            val intent = Intent(fragment.requireContext(), NormalWebActivity::class.java).apply {
                putExtra("Url", url)
                putExtra("Title", title)
                putExtra("isShowTitleBar", isShowTitleBar)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * receiveIntent must run before initData, which reads url, title and isShowTitleBar.
     * initWebView must run before the back button is tapped, because the button uses
     * goBackJsInterface.
     */
    override fun initView(savedInstanceState: Bundle?) {
        receiveIntent(savedInstanceState)
        mBtnBack = findViewById(R.id.btn_back)
        mCloseIv = findViewById(R.id.closeIv)
        mWebContainer = findViewById(R.id.fl_web_view_layout)
        mTitleLayout = findViewById(R.id.header_lay)
        mProgress = findViewById(R.id.id_progress)
        mTvTitle = findViewById(R.id.title)
        initWebView()
        mBtnBack?.setOnClickListener {
            goBackJsInterface?.goBack()
        }
        mCloseIv?.setOnClickListener {
            finish()
        }
        // The close button starts hidden.
        mCloseIv?.gone()
        initData()
    }

    fun initData() {
        url?.apply { mWebView?.loadUrl(this) }
        if (isShowTitleBar) {
            mTitleLayout?.visible()
            mTvTitle?.text = title
        } else {
            mTitleLayout?.gone()
        }
        val immersionBar = ImmersionBar.with(this)
        // With the title bar shown, the status bar takes the main color and content fits below it.
        // Without the title bar, the status bar is transparent and the page draws underneath it.
        immersionBar.statusBarColor(if (isShowTitleBar) R.color.mainColor else R.color.transparent)
        immersionBar.fitsSystemWindows(isShowTitleBar)
        immersionBar.statusBarDarkFont(false, 0.2f)
        immersionBar.init()
    }

    @SuppressLint("InlinedApi", "AddJavascriptInterface")
    fun initWebView() {
        // The WebView is created in code and replaces any children already in the container. This
        // activity is both its context and its loading listener.
        val webView = JLWebView(this@NormalWebActivity, this)
        webView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        mWebView = webView
        mWebContainer?.removeAllViews()
        mWebContainer?.addView(mWebView)
        mWebView?.setWebLoadingListener(this@NormalWebActivity)

        // mWebView was assigned just above, so the non-null asserts do not throw here. Scripts see
        // these objects as window.android and window.androidLogin.
        goBackJsInterface = GoBackJsInterface(this, mWebView!!)
        mWebView?.addJavascriptInterface(goBackJsInterface!!, "android")
        mWebView?.addJavascriptInterface(LoginStateSaveJsInterface(this, mWebView!!), "androidLogin")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK with a data string sends a one-element Uri array. A cancelled result or
        // missing data sends null.
        mWebView?.dataCallback(
            if (resultCode == Activity.RESULT_OK) {
                intent?.dataString?.let {
                    arrayOf<Uri>(
                        Uri.parse(it)
                    )
                }
            } else {
                null
            }
        )
    }


    /**
     * The WebView is destroyed before it is removed from the container, and the field is then
     * nulled. Later lifecycle calls skip it through the safe calls.
     */
    override fun onDestroy() {
        if (mWebView != null) {
            mWebView!!.destroy()
            mWebContainer?.removeView(mWebView)
            mWebView = null
        }
        super.onDestroy()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        mProgress?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    override fun onPause() {
        super.onPause()
        mWebView?.onPause()
    }

    /**
     * Values below 100 update the bar, and 100 hides it. For example, 45 sets the progress to 45,
     * and 100 sets the bar to GONE until the next onPageStarted.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress < 100) {
            mProgress?.progress = newProgress
        } else {
            mProgress?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

    }
}
