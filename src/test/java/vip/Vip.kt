/*
 * Shared steps for the VIP tests. main() gives the app a new identity before starting it through
 * AppStart, and user() reads the backend's user for the uid the app stored. popup(), dialog() and
 * toast() read Robolectric's shadows, and rowText() and clickRow() work on the Mine page's
 * MineAdapter list.
 */
package vip

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.MineAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.splash.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppStart
import unnamed.ReloadManager
import unnamed.SplashPrefs
import java.util.concurrent.TimeUnit

/** Steps the VIP tests share: a returning user's main screen (a fresh backend user each time), waiting, popups. */
object Vip {
    /**
     * Polls in 50 ms steps for up to the given seconds and returns whether cond came true. Callers
     * that pass { false } use it only to let time and pending work pass.
     */
    fun idleUntil(seconds: Int = 10, cond: () -> Boolean): Boolean = testing.idleUntil(seconds, idleMs = 50, cond = cond)

    fun main(tab: Int = 0): MainActivity {
        // The backend and ad fill are set before the app starts, so its first requests see them.
        testing.Backend.start()
        adnet.AdNet.fill = true
        // Removing the stored device id before the reload makes the app register again, giving
        // each test a new backend user.
        SplashPrefs.remove("KEY_DEVICE_ID")
        ReloadManager.getInstance().reload()
        // These flags skip the guide and the login-page jump, so the app lands on the main screen.
        SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
        SplashPrefs.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        val app = RuntimeEnvironment.getApplication()
        val main = AppStart.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, 6) as MainActivity
        // Tab 0 keeps whatever tab the app opens on.
        if (tab != 0) main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
        return main
    }

    /**
     * Both !! fail at once if the app has no uid or the backend doesn't know it.
     */
    fun user() = testing.Backend.server.user(ReloadManager.getInstance().readUid()!!)!!

    /** The content of the popup or dialog shown last. */
    fun popup(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The non-null return type makes this throw if no dialog has been shown yet.
     */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Reads the adapter's item rather than a view, so it works for rows that are not bound.
     */
    fun rowText(rv: RecyclerView, i: Int) = (rv.adapter as MineAdapter).getItem(i).text

    fun clickRow(rv: RecyclerView, text: String) {
        // first() throws if no row has this text. The row also needs a view holder, so it must be
        // laid out before it can be clicked.
        val i = (0 until rv.adapter!!.itemCount).first { rowText(rv, it) == text }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /** The latest toast's text, whether a plain toast or one with its own view. */
    fun toast(): String? {
        // Returns null when no toast has been shown.
        val t = ShadowToast.getLatestToast() ?: return null
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        // Prefers the plain toast text. Otherwise it walks the toast's own view depth-first and
        // returns the first TextView's text.
        return ShadowToast.getTextOfLatestToast() ?: text(t.view)
    }
}
