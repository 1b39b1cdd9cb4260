/*
 * Full-screen check-in popup that loads the given URL into a WebView with JavaScript enabled and a
 * fixed background color; a tap on the root view closes it.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R

//打卡签到
@SuppressLint("ViewConstructor")
class ClockInTipsDialog(context: Context, private val webUrl:String) :
    FullScreenPopupView(context) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_clock_in_tips

    @SuppressLint("SetJavaScriptEnabled", "ResourceType")
    override fun onCreate() {
        super.onCreate()
        findViewById<WebView>(R.id.webview).apply {
            settings.javaScriptEnabled = true
            // Used only for loaded content that does not declare its own encoding.
            settings.defaultTextEncodingName = "utf-8"
            setBackgroundColor(Color.parseColor("#FFFDEC"))
            loadUrl(webUrl)
        }
        // Any tap that reaches the root layout's listener dismisses the popup.
        findViewById<View>(R.id.clRoot).setOnClickListener {
            onCloseClick(it)
        }
    }
}
