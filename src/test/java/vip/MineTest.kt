/*
 * Robolectric tests of the Mine tab and of the app-update flow against the shared backend. The
 * first test follows the normal path from the Mine tab: it shows the user's id, opens the VIP page
 * and downloads the served APK, checking it by MD5. The second builds an update with a mismatching
 * checksum and shows it directly through UpdateDialogHelper. Both wait on UI or notification text
 * with Vip.idleUntil, because the backend answers on other threads.
 */
package vip

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.google.gson.Gson
import com.garrilix.common.bean.UpdateInfoBean
import com.brivalio.v.show.ui.util.UpdateDialogHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.ReloadManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /** The Mine page of a non-member, its VIP button, and the update row downloading the served APK. */
    @Test
    fun minePageOffersVipAndUpdate() {
        val main = Vip.main(R.id.navigation_fifth)
        val name = main.findViewById<TextView>(R.id.tvName)
        // The name is filled only once the backend's user info arrives.
        assertTrue(Vip.idleUntil { name.text.isNotEmpty() })
        assertEquals("用户ID:" + ReloadManager.getInstance().readUid(), main.findViewById<TextView>(R.id.tvUserId).text.toString())
        assertEquals("立即开通", main.findViewById<TextView>(R.id.btnMember).text.toString())
        val rv = main.findViewById<RecyclerView>(R.id.rvList)
        // Waits until the list has bound its third row.
        assertTrue(Vip.idleUntil { rv.findViewHolderForAdapterPosition(2) != null })

        main.findViewById<TextView>(R.id.btnMember).performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Only the prefix up to action_type= is checked, so any action type passes.
        assertTrue(web.getStringExtra("Url")!!.startsWith(testing.Backend.server.baseUrl + "pages/vip?uid=" + Vip.user().uid + "&action_type="))

        Vip.clickRow(rv, "检查更新")
        // The update dialog appears once the backend reports version 2.0.0.
        assertTrue(Vip.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val update = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本 2.0.0", shadowOf(update).title.toString())
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The download goes to the external files directory, or to filesDir when that is null,
        // named as the app name plus the version plus ".apk".
        val apk = File(main.getExternalFilesDir(null) ?: main.filesDir, main.getString(R.string.app_name) + "2.0.0.apk")
        val nm = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The download is complete once a notification carries the finished text.
        assertTrue(Vip.idleUntil { nm.allNotifications.any { shadowOf(it).contentText == "下载完成，点击安装" } })
        // The saved file's MD5 matches the one the server publishes for the APK it serves.
        assertEquals(testing.Backend.server.apkMd5, BackendServer.md5(apk.readBytes()))
    }

    /** Error path: a forced update keeps its dialog, and a download whose MD5 differs is deleted and reported. */
    @Test
    fun forcedUpdateRejectsWrongMd5() {
        val main = Vip.main()
        // Version 3.0.0 marked as forced (is_force 1), pointing at the server's APK but with an
        // apkMd5 that does not match it.
        val info = Gson().fromJson(
            """{"version":300,"versionname":"3.0.0","link":"${testing.Backend.server.baseUrl}download/app.apk","apkMd5":"${"0".repeat(32)}","is_force":1}""",
            UpdateInfoBean::class.java
        )
        UpdateDialogHelper().showUpdateDialog(main, info)
        val update = ShadowAlertDialog.getLatestAlertDialog()
        // A forced update hides the negative button, so the dialog cannot be dismissed that way.
        assertFalse(update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val nm = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The download fails its checksum, which is reported in a notification.
        assertTrue(Vip.idleUntil { nm.allNotifications.any { shadowOf(it).contentText == "下载的安装包校验失败" } })
        assertTrue(update.isShowing)
        // The mismatching file is deleted, while the forced dialog stays open.
        assertFalse(File(main.getExternalFilesDir(null) ?: main.filesDir, main.getString(R.string.app_name) + "3.0.0.apk").exists())
    }
}
