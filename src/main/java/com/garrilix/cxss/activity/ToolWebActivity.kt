/*
 * Hosts a WebView that always loads the tool address from the app configuration and ties the page
 * to native behaviour. initView reads the title and the starting title-bar mode from the intent,
 * attaches the loading listener and the "android" JS bridge, and then loads. Each page start works
 * out again from its URL whether the title bar is shown, and updateTitleBarLayout re-anchors the
 * web container to match. The errorDes binding carries load errors, and retry reloads the
 * configured address. Back presses walk the web history first, and EventBus visibility events call
 * JS functions that pause music.
 */
package com.garrilix.cxss.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.garrilix.common.R
import com.garrilix.common.app.appViewModel
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.common.event.AppVisibilityEvent
import com.garrilix.common.helper.TitleFormatter
import com.garrilix.common.helper.ToolbarHelper
import com.garrilix.common.network.RedPocketCallback
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsInteraction
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.StatusBarUtil
import unnamed.ViewPaddingUtil
import unnamed.WebLoadingListener
import unnamed.WindowUtil
import unnamed.dp
import unnamed.LogUtil

/**
 * @desc 网页browser
 */
class ToolWebActivity : BaseDbActivity<BaseViewModel, ActivityWebBinding>(), RedPocketCallback,
    DownloadListener {

    override fun layoutId(): Int = com.garrilix.cxss.R.layout.activity_web

    /**
     * 网页链接
     */
    private var url: String? = ""

    /**
     * webtitle
     */
    private var webTitle: String? = ""

    /**
     * 是否透明标题栏，url 包含 showTitle=1 时不透明
     */
    private var titleBarBgAlpha = true

    /**
     * 初始化
     *
     */

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.statusBarLayout.root.setBackgroundColor(Color.WHITE)
        val toolbar: Toolbar = mDatabind.includeTitleBar.tbTitleBar
        ToolbarHelper.setupToolbar(this, toolbar)

        // The extras supply only the title and the first title-bar mode. The address comes from
        // reloadUrl, and every page start overwrites the mode.
        if (intent != null) {
            webTitle = intent.getStringExtra("web_title")
            titleBarBgAlpha = intent.getBooleanExtra("web_titlebar_bg_is_alpha", true)
        }
        mDatabind.includeTitleBar.tvTitle.text = webTitle
        initWebView()
        WindowUtil.setTransparentWindow(window)
        // This runs after initWebView, so the listener and JS bridge are attached before the first
        // page starts.
        reloadUrl()
    }

    /**
     * 初始化网页
     */
    private fun initWebView() {
        val webview: JLWebView = mDatabind.webView
        webview.mActivity = this
        webview.setDownloadListener(this)
        val jsInteraction = JsInteraction(webview.mActivity)
        // Page script reaches the bridge as window.android. The commands it forwards go to
        // handleJsCommand.
        jsInteraction.setJsHbyListener { handleJsCommand(it) }
        webview.addJavascriptInterface(jsInteraction, "android")
        webview.setWebLoadingListener(object : WebLoadingListener {
            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                this@ToolWebActivity.url = url
                LogUtil.log("ToolWebActivity", "onPageStarted  ${url}")
                // The bar is opaque only when the URL contains showTitle=1 or is null. For
                // example, "…?showTitle=1" gives false, so the title bar is shown with a 48dp
                // toolbar.
                titleBarBgAlpha = url != null && !url.contains("showTitle=1")
                mDatabind.titleBarBgAlpha = titleBarBgAlpha
                updateTitleBarLayout()
                // Clears any earlier error, so a new load starts without the error state.
                mDatabind.errorDes = ""
                // When the page has no title yet, the text is set to null.
                mDatabind.includeTitleBar.tvTitle.text = webView.title?.let { TitleFormatter.format(it) }
            }

            override fun onPageFinished(webView: WebView, url: String?) {
                this@ToolWebActivity.url = url
                LogUtil.log("ToolWebActivity", "onPageFinished  ${url}")
                mDatabind.includeTitleBar.tvTitle.text = webView.title?.let { TitleFormatter.format(it) }
            }

            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                val progressBar: ProgressBar = mDatabind.progressBar
                progressBar.progress = newProgress
                // The bar hides once progress reaches 100.
                progressBar.isVisible = newProgress < 100
            }

            override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                mDatabind.errorDes = error?.description.toString()
            }

            override fun onReceivedHttpError(webView: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
            }
        })
    }

    private fun reloadUrl() {
        // Replaces whatever address the last page left in url. When there is no config or no
        // toolH5Url, this gives an empty string, which takes the error branch below.
        url = ShortPlayConfigHolder.appConfig?.toolH5Url ?: ""
        LogUtil.log("网页链接", url.toString())
        //还原网络错误页面
        mDatabind.errorDes = ""
        if (!TextUtils.isEmpty(url)) {
            mDatabind.webView.loadUrl(url ?: "")
        } else {
            // With no address, the page shows the same text a disconnected network would produce.
            mDatabind.errorDes = "net::ERR_INTERNET_DISCONNECTED"
        }
    }

    /**
     * Called through RedPocketCallback, which initData gives to the binding. It reloads the
     * configured address, not the current page.
     */
    override fun retry() {
        reloadUrl()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Null or empty URLs are dropped, so the !! below never sees null.
        if (TextUtils.isEmpty(url)) {
            return
        }
        downloadByBrowser(url!!)
    }

    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // BROWSABLE limits the handlers to activities that can be opened from a link, so the
        // download goes to an outside app.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val uri = Uri.parse(url)
        intent.data = uri
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        supportActionBar?.apply {
            if (this.isShowing) {
                hide()
            }
        }
        StatusBarUtil.setLightStatusBar(this)
        // Pads the translucent container by the status bar height, so content starts below the
        // transparent status bar.
        ViewPaddingUtil.addTopPadding(mDatabind.flTranslucent, StatusBarUtil.getStatusBarHeight(this))
        // Applies whatever mode titleBarBgAlpha holds at this moment. Page starts apply it again
        // later.
        mDatabind.titleBarBgAlpha = titleBarBgAlpha
        updateTitleBarLayout()
        initData()
    }

    private fun initData() {
        mDatabind.callback = this
    }

    private fun updateTitleBarLayout() {
        // Both branches leave the status bar transparent. Only the title bar's visibility, the
        // container anchoring and the toolbar height differ.
        if (titleBarBgAlpha) {
            StatusBarUtil.setTransparentStatusBar(this)
            val titleBar: Toolbar = mDatabind.includeTitleBar.tbTitleBar
            mDatabind.includeTitleBar.root.gone()
            // The stored KEY_TO_MAIN_ACTIVITY value picks the back icon. The default of 1 selects
            // ic_back_arrow.
            titleBar.setNavigationIcon(
                if (1 == SplashPrefs.getInt(
                        "KEY_TO_MAIN_ACTIVITY",
                        1
                    )
                ) R.mipmap.ic_back_arrow else R.mipmap.icon_back_nav
            )
            // Transparent mode: the web container is pinned to the parent top under the hidden
            // title bar, and UNSET clears the topToBottom constraint. The opaque branch reverses
            // both, and the toolbar height changes between 37dp and 48dp.
            val layoutParams = mDatabind.webContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            // Assigning the params back requests a new layout, so the changed constraints take
            // effect.
            mDatabind.webContainer.layoutParams = layoutParams
            val tbLayoutParams = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            tbLayoutParams.height = 37.dp
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = tbLayoutParams
        } else {
            StatusBarUtil.setTransparentStatusBar(this)
            mDatabind.includeTitleBar.root.visible()
            val layoutParams = mDatabind.webContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToBottom = com.garrilix.cxss.R.id.include_title_bar
            mDatabind.webContainer.layoutParams = layoutParams
            val tbLayoutParams = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            tbLayoutParams.height = 48.dp
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = tbLayoutParams
        }
    }


    override fun finish() {
        //处理返回
        val canGoBack = mDatabind.webView.canGoBack()
        val mineBackFlag = appViewModel.backFlag.value
        // Steps back inside the page only when there is web history and backFlag is exactly false.
        // A null or true flag finishes the activity, for example canGoBack = true with backFlag =
        // null.
        if (canGoBack && mineBackFlag == false) {
            mDatabind.webView.goBack()
        } else {
            // Resets the shared flag, so the next web activity starts from false.
            appViewModel.backFlag.value = false
            super.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVisibility(event: AppVisibilityEvent?) {
        if (event == null) return
        if (isDestroy) return
        LogUtil.log("app可见性", "${event.visibility}   ")
        // Only the value 0 pauses anything. Other values are just logged.
        when (event.visibility) {
            0 -> {
                // A URL on the walkman path counts as the second-level player. Any other page,
                // including a null URL, pauses the first-level one.
                if (url?.contains("/pages/music/walkman/walkman") == true) {
                    pauseLevel2Music()
                } else {
                    //非二级页面，音乐控制的是一级页面
                    pauseLevel1Music()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val dataUri: String? = data?.getDataString()
        // Exactly one Uri on RESULT_OK with data; otherwise null. Either way, the result is passed
        // to dataCallback.
        val results =
            if (resultCode == RESULT_OK && dataUri != null) arrayOf(Uri.parse(dataUri)) else null
        mDatabind.webView.dataCallback(results)
    }

    override fun onDestroy() {
        // Unregisters before the WebView is torn down, so no later visibility event runs JS on a
        // destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val webView: WebView = mDatabind.webView
        // Child views are removed before destroy, so none stay attached to the destroyed WebView.
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle, so the WebView pauses and resumes its own processing along with
        // the activity.
        mDatabind.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    /**
     * 暂停音乐一级页面（webview）
     */
    private fun pauseLevel1Music() {
        // post queues the call on the main thread after the current work; evaluateJavascript has
        // to run on the UI thread. The callback gets the script's return value as a string.
        mDatabind.webView.post {
            mDatabind.webView.evaluateJavascript("javascript:withdrawPause()", object : android.webkit.ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    //此处为 js 返回的结果
                    LogUtil.log("调用成功暂停音乐一级页面", "" + value.toString())
                }
            })
        }
    }

    /**
     * 暂停音乐二级页面
     */
    private fun pauseLevel2Music() {
        mDatabind.webView.post {
            // Same as the first-level pause, but it calls withdrawPause2.
            mDatabind.webView.evaluateJavascript("javascript:withdrawPause2()", object : android.webkit.ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    //此处为 js 返回的结果
                    LogUtil.log("调用成功暂停音乐二级页面", "" + value.toString())
                }
            })
        }
    }

    private fun handleJsCommand(cmd: String?) {
        // Only the exact string jumpToDestroyAccount does anything, and a null or unknown command
        // is ignored. It hands a new ZXFragment to replaceFragment with this activity as the host.
        if (TextUtils.equals(cmd, "jumpToDestroyAccount")) {
            //跳转到注销页面
            val destroyFragment = ZXFragment()
            BaseReplaceFragmentActivity.replaceFragment(destroyFragment, this)
        }
    }

}
