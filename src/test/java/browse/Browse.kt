/*
 * Holds the shared steps of the browsing tests, all of which talk to the in-process test backend
 * through the app's own repositories. user() always runs first and resets the splash prefs to a
 * new agreed install. member() and login() then change the account on the backend and reload the
 * config so the app sees the change. show() and open() turn a fragment into a running
 * BaseReplaceFragmentActivity the way the app launches it. The view helpers walk that activity's
 * tree to read texts, tap views and find popups. Every network step waits on the main looper
 * through waitFor, because the callbacks arrive there.
 */
package browse

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.android.controller.ActivityController
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import unnamed.PayOrder
import unnamed.RequestRepository
import unnamed.SplashPrefs

/** What the browsing tests share: a user past the splash, a page hosted as the app hosts it, waiting for the backend. */
object Browse {
    /** A user who agreed and whose uid and config are loaded, as after the splash. */
    fun user() {
        testing.Backend.start()
        // A new install (the backend makes a new user for its new device) that has agreed.
        SplashPrefs.getAllKeys().forEach(SplashPrefs::remove)
        SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
        loadConfig()
    }

    /**
     * Fails the test when testing.loadConfig gives null, which is how a timeout shows.
     */
    private fun loadConfig() = assertTrue("timed out", testing.loadConfig() != null)

    /** Makes the current user a member the way a user pays: an order the app creates, paid (markPaid); the config is reloaded. */
    fun member() {
        // The order number is filled in by the success callback on the main looper, so the test
        // waits until it is non-null before marking it paid.
        var order: String? = null
        RequestRepository().createPayOrder("29.90", "1", "2", "12", "1", "0", RequestManagerFailKT<PayOrder>({ order = it.order_no }))
        waitFor { order != null }
        // Backend.start() is called again here only to get the backend handle that marks the order
        // paid.
        testing.Backend.start().markPaid(order!!)
        // The config is reloaded after payment so the app's view of the user includes the
        // membership.
        loadConfig()
    }

    /** Logs the current user in with a new phone number (SMS code as the backend sent it); the config is reloaded. */
    fun login() {
        // nextInt(89_999_999) plus 10_000_000 is always 8 digits, e.g. 5 gives "13910000005", so
        // the number is always 11 digits, and each call almost surely uses a phone the backend
        // hasn't seen.
        val phone = "139" + (10_000_000 + java.util.Random().nextInt(89_999_999))
        // step moves from 0 to 1 to 2 as each callback fires, which keeps the SMS send and the
        // login in order.
        var step = 0
        NetworkRepository().sendSmsCode(phone, RequestManagerFailKT({ step = 1 }))
        waitFor { step == 1 }
        NetworkRepository().smsLogin(phone, testing.Backend.start().smsCode(phone)!!, RequestManagerFailKT({ step = 2 }))
        waitFor { step == 2 }
        loadConfig()
    }

    /** Starts [fragment] in the activity the app hosts single pages in; returns the activity and the fragment as created. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> show(fragment: T, args: Bundle? = null): Pair<AppCompatActivity, T> {
        val app = RuntimeEnvironment.getApplication()
        // A plain host activity is needed only as the Context that startFragment launches from.
        // The page itself runs in the activity opened from the captured intent.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.startFragment(fragment, host, args)
        val activity = open(shadowOf(app).nextStartedActivity)
        // The cast to T is unchecked, and it returns the fragment the new activity created from
        // the intent, not the fragment passed in.
        return activity to activity.supportFragmentManager.fragments.first() as T
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [cond] holds; fails after [seconds]. */
    fun waitFor(seconds: Int = 10, cond: () -> Boolean) = assertTrue("timed out", testing.idleUntil(seconds, cond = cond))

    /** The next activity started, as the class name of the page it hosts (or of the activity). */
    fun nextPage(): String? = next()?.let { it.getStringExtra("fragment_class") ?: it.component?.className }

    /**
     * Robolectric removes the intent from its queue when it is read, so each call returns the next
     * started activity in turn, or null once none are left.
     */
    fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the page an intent the app started asks for. */
    fun open(intent: Intent): AppCompatActivity {
        // setup() drives the activity through create, start and resume. The controller is stored
        // so that later code can pause or resume the last page.
        controller = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup()
        idle()
        return controller.get()
    }

    /** The last page opened, to pause and resume it. */
    lateinit var controller: ActivityController<BaseReplaceFragmentActivity>

    /** The texts shown under [root], in layout order. */
    fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the view under [root] that shows [text]. */
    fun click(root: View, text: String) {
        // The first TextView in pre-order whose text matches is tapped. If none matches, first()
        // throws and the test fails. Idling afterwards runs the work the click posted.
        views(root).first { it is TextView && it.text.toString() == text }.performClick()
        idle()
    }

    /**
     * Visits depth-first in pre-order, parent before children, which gives the layout order that
     * texts() promises.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The popups on screen now. */
    fun popups(): List<BasePopupView> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { d -> d.window?.decorView?.let { find(it) } }

    /**
     * The popup view is searched for under each shown dialog's window decor view. A dialog without
     * a window or without a BasePopupView is skipped.
     */
    private fun find(v: View): BasePopupView? = views(v).firstNotNullOfOrNull { it as? BasePopupView }
}
