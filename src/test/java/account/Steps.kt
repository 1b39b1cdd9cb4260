/*
 * Shared helpers for tests on Robolectric's main looper, where posted work runs only when the
 * looper is idled: click presses and idles, next and open follow started activities, and dialog
 * and withText find what is on screen.
 */
package account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.garrilix.common.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Steps the account tests share: the backend's config loaded as the splash does, idling, waiting, started pages. */
object Steps {
    /**
     * Advances the main looper clock by 100 ms, running everything due by then.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)

    fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        idle()
        // idleUntil keeps running work until done returns true or the seconds run out; a false
        // result fails with the named wait.
        assertTrue("timed out waiting for $what", testing.idleUntil(seconds, cond = done))
    }

    /** Starts the backend stand-in and loads its config for this device, as the splash does. */
    fun config() {
        testing.Backend.start()
        unnamed.SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
        // loadConfig returns 0 when the config loaded.
        assertEquals("config", 0, testing.loadConfig())
    }

    fun uid(): String = unnamed.ReloadManager.getInstance().readUid()!!

    /** The next activity the app asked for, or null. */
    fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication() as App).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent?): T {
        val cls = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun withText(activity: Activity, text: String): View =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    fun click(view: View?) {
        view!!.performClick()
        idle()
    }
}
