/*
 * Starts the web-view page for a URL with its title bar shown; a null activity or an empty URL
 * does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.garrilix.common.webview.WebViewActivity

/** Opens a web address in the app's web page. */
object UrlOpener {
    @JvmStatic
    fun getInstance(): UrlOpener = this

    fun open(url: String?, activity: Activity?) {
        if (activity == null || TextUtils.isEmpty(url)) return
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("Url", url).putExtra("isShowTitleBar", true))
    }
}
