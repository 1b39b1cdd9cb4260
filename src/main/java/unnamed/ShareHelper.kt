/*
 * A single shared instance builds the share text from app_name and the backend address, then tries
 * WeChat before falling back to a chooser.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.brivalio.v.show.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares the app's download page: to a WeChat chat ("wechat") or moments ("moments") when WeChat is
 * installed, otherwise through the system share sheet.
 */
class ShareHelper private constructor() {
    fun share(platform: String, activity: Activity?) {
        if (activity == null) return
        val title = activity.getString(R.string.app_name)
        // The backend.url system property, when set, replaces the backend_url resource; the link
        // is that base plus download/app.apk, so the base must end with a slash.
        val link = (System.getProperty("backend.url") ?: activity.getString(R.string.backend_url)) + "download/app.apk"
        val appId = activity.getString(R.string.wechat_app_id)
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        // Any other platform string, or WeChat not installed, goes straight to the system chooser.
        if ((platform == "wechat" || platform == "moments") && api.isWXAppInstalled) {
            api.registerApp(appId)
            api.sendReq(SendMessageToWX.Req().apply {
                // The timestamp makes each request's transaction tag distinct.
                transaction = "share" + System.currentTimeMillis()
                message = WXMediaMessage(WXWebpageObject(link)).apply { this.title = title }
                // moments posts to the timeline; wechat goes to a chat session.
                scene = if (platform == "moments") SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            })
            return
        }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$title $link")
        activity.startActivity(Intent.createChooser(send, title))
    }

    companion object {
        private val INSTANCE = ShareHelper()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
