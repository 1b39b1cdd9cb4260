/*
 * A Robolectric test that walks the tool web page through its life. A blank configured URL shows
 * the error layout and retry loads the real one. The test then drives the web view's clients,
 * JavaScript bridge, download handler, visibility events, file chooser and back handling by
 * calling them directly through the shadow WebView.
 */
package account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import com.garrilix.common.app.appViewModel
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.common.event.AppVisibilityEvent
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsInteraction
import com.garrilix.cxss.R
import com.garrilix.cxss.activity.ToolWebActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import account.Steps.click
import account.Steps.idle
import account.Steps.next
import unnamed.ShortPlayConfigHolder

@RunWith(RobolectricTestRunner::class)
class ToolPageTest {
    /** The tool page from config, its title bar, error and retry, bridge, downloads, back, music, file chooser, lifecycle. */
    @Test
    fun toolPage() {
        Steps.config()
        val url = ShortPlayConfigHolder.config.toolH5Url
        // A blank URL makes the first load fail into the error layout; the real URL is put back
        // before retry.
        ShortPlayConfigHolder.config.toolH5Url = ""
        val controller = Robolectric.buildActivity(ToolWebActivity::class.java, Intent().putExtra("web_title", "工具")).setup()
        val page = controller.get()
        idle()
        val web = page.findViewById<JLWebView>(R.id.webView)
        val shadow = shadowOf(web)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutError).visibility)
        assertEquals("net::ERR_INTERNET_DISCONNECTED", page.findViewById<TextView>(R.id.tvErrorDes).text.toString())
        ShortPlayConfigHolder.config.toolH5Url = url
        click(page.findViewById(R.id.tvErrorRetry))
        assertEquals(url, shadow.lastLoadedUrl)
        assertEquals(View.GONE, page.findViewById<View>(R.id.layoutError).visibility)
        // The title bar starts hidden; a page URL with showTitle=1 turns it on.
        assertEquals(View.GONE, page.findViewById<View>(R.id.include_title_bar).visibility)
        shadow.webViewClient.onPageStarted(web, "$url?showTitle=1", null)
        idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.include_title_bar).visibility)
        shadow.webChromeClient.onProgressChanged(web, 100)
        // Progress 100 hides the progress bar.
        assertEquals(View.GONE, page.findViewById<View>(R.id.progressBar).visibility)

        (shadow.getJavascriptInterface("android") as JsInteraction).jumpToDestroyAccount()
        idle()
        assertEquals(ZXFragment::class.java.name, next()!!.getStringExtra("fragment_class"))
        // An APK download is handed to another app as a browsable ACTION_VIEW intent.
        page.onDownloadStart("${url}/app.apk", "", "", "application/vnd.android.package-archive", 1L)
        next()!!.let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.hasCategory(Intent.CATEGORY_BROWSABLE)) }

        // AppVisibilityEvent(0) tells an ordinary page withdrawPause(); once the walkman music
        // route has finished loading, it calls withdrawPause2() instead.
        EventBus.getDefault().post(AppVisibilityEvent(0))
        idle()
        assertEquals("javascript:withdrawPause()", shadow.lastEvaluatedJavascript)
        // The music route is pushed into the history and reported finished, so the page knows it
        // is current.
        shadow.pushEntryToHistory(url)
        shadow.pushEntryToHistory("${url}#/pages/music/walkman/walkman")
        shadow.webViewClient.onPageFinished(web, "${url}#/pages/music/walkman/walkman")
        EventBus.getDefault().post(AppVisibilityEvent(0))
        idle()
        assertEquals("javascript:withdrawPause2()", shadow.lastEvaluatedJavascript)

        var picked: Array<Uri>? = null
        shadow.webChromeClient.onShowFileChooser(web, ValueCallback { picked = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        })
        // The chooser was started for a result; returning RESULT_OK with one content URI hands the
        // page an array of just that URI.
        val chooser = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertArrayEquals(arrayOf(Uri.parse("content://media/1")), picked)

        // Back walks the page history unless backFlag says leave.
        appViewModel.backFlag.value = false
        page.finish()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(page.isFinishing)
        appViewModel.backFlag.value = true
        page.finish()
        assertTrue(page.isFinishing)
        assertEquals(false, appViewModel.backFlag.value)
        controller.pause().stop().destroy()
        // Destroying the activity unregisters it from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(page))
    }
}
