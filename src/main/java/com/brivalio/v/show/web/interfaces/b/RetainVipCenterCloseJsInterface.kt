/*
 * Handles back requests from a web page. goBack walks the WebView history first and calls back
 * only when no history is left. back decides on the UI thread between finishing the activity and
 * showing a single limited-time offer dialog, whose callback then finishes it.
 */
package com.brivalio.v.show.web.interfaces.b

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.ui.dialog.LimitedTimeDialog
import com.brivalio.v.show.web.interfaces.GoBackJsInterface

open class RetainVipCenterCloseJsInterface(activity: ComponentActivity, webView: WebView,

                                          var retain: Boolean) :
    GoBackJsInterface(activity, webView) {
    /**
     * Set before the dialog is shown, so the offer appears at most once per instance and a second
     * back finishes the activity.
     */
    private var isShowLimitedTimeDialog = false
    /**
     * Defaults to false; subclasses override it to skip the offer.
     */
    open fun hasPay(): Boolean = false

    @JavascriptInterface
    override fun back() {
        Log.d(TAG, "back() called")
        activity.runOnUiThread {
            if (!hasPay() && !isShowLimitedTimeDialog && retain && ConfigGet.isFuFeiOpen()&& !ConfigGet.getHasBuyGoods())  {
                isShowLimitedTimeDialog = true
                limitedTimeDialog()
            } else
                activity.finish()
        }

    }

    @JavascriptInterface
    override fun goBack() {
        Log.d(TAG, "goBack() called")
        activity.runOnUiThread {
            if (webView.canGoBack())
                webView.goBack()
            else back()
        }
    }

    /*** 限时优惠 弹窗 */
    fun limitedTimeDialog() {
        XPopup.Builder(activity)
            .asCustom(LimitedTimeDialog(activity, null) {
                activity.finish()
            }).show()
    }
}
