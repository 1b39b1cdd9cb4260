/*
 * Shared setup for the play tests. boot resets global state that earlier tests leave behind (the
 * event bus, prefs, ad cache, player settings), signs a device up and loads its config, and forget
 * runs after each test. The other helpers start activities from the intents the app started, reach
 * the detail pager and its pages, and find popups inside shown dialogs by view class. idle and
 * waitFor advance Robolectric's main looper, which is how asynchronous work gets to run.
 */
package play

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.garrilix.ad.msdk.AdSdkManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.player.core.adapter.DramaDetailPagerAdapter
import com.garrilix.player.core.fragment.DramaDetailPagerFragment
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import adnet.AdNet
import com.brivalio.v.utils.VideoShowUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.ReloadManager
import unnamed.SplashPrefs
import xyz.doikki.videoplayer.player.VideoViewManager

/** What the tests of this package share: a new user known to the backend, the ad network, players that can play. */
object Play {
    /** Signs a new device up with the backend and loads its config; clips last [clipMs]. */
    fun boot(clipMs: Int = 60_000): String {
        testing.Backend.start()
        // Earlier tests' screens are never destroyed and stay subscribed to the default bus: start on a new one.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // A new install: the settings earlier tests left (daily counters, flags) go.
        SplashPrefs.getAllKeys().forEach(SplashPrefs::remove)
        // Set again right after the wipe, so the tests here run with this flag false.
        SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
        VideoShowUtil.inVipTime = false
        AdNet.fill = true
        // No ad preloaded by an earlier test: each ad here is loaded when the test asks for it.
        (AdSdkManager::class.java.getDeclaredField("cache").apply { isAccessible = true }.get(AdSdkManager) as MutableMap<*, *>).clear()
        VideoViewManager.instance().setPlayOnMobileNetwork(true)
        // Every media file reports a length of clipMs, so playback ends after that much looper
        // time.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(clipMs, 0) }
        AdSdkManager.notifyLaunch(RuntimeEnvironment.getApplication(), null, true)
        // The config load polls every 20 ms; a null result means it never finished.
        check(testing.loadConfig(sleepMs = 20, idleMs = 20) != null) { "timed out" }
        // The uid the backend gave this device, which user() uses to look up its record.
        return ReloadManager.getInstance().readUid()!!
    }

    /** Leaves the next test to a new user (this one may have paid). */
    fun forget() {
        ReloadManager.getInstance().reload()
        SplashPrefs.putString("KEY_DEVICE_ID", "")
    }

    /**
     * The backend's record for the current uid; it throws if there is none.
     */
    fun user() = testing.Backend.server.user(ReloadManager.getInstance().readUid()!!)!!

    /**
     * A plain activity, built and resumed, for the app to launch from.
     */
    fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Starts the activity the app asked for last. */
    fun next(): FragmentActivity {
        // Reading takes the intent off the started list, so each call gets a different one; the !!
        // fails if nothing was started.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        // setup runs create, start and resume with the app's own intent.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens a drama at an episode (0-based) the way the app does, and waits for its player. */
    fun open(id: String, episode: Int): DPDramaDetailFragment3 {
        DPDramaDetailFragment3.launch(host(), id, episode)
        val activity = next() as BaseReplaceFragmentActivity
        val f = activity.supportFragmentManager.fragments[0] as DPDramaDetailFragment3
        // curViewPagerPos stays negative until the pager has picked a page.
        waitFor { f.episodeFragment != null && pager(f).curViewPagerPos >= 0 }
        return f
    }

    fun pager(f: DPDramaDetailFragment3) = f.episodeFragment!!.getFragment() as DramaDetailPagerFragment

    /** The page of episode [pos] in the drama's player. */
    fun page(f: DPDramaDetailFragment3, pos: Int): DramaDetailPagerAdapter.ViewHolder {
        val list = pager(f).requireView().findViewById<ViewPager2>(com.garrilix.player.R.id.vpPlayer).getChildAt(0) as ViewGroup
        // Only laid-out pages have views, so first throws if episode pos isn't among them.
        return (0 until list.childCount).map { list.getChildAt(it).tag as DramaDetailPagerAdapter.ViewHolder }.first { it.bindingAdapterPosition == pos }
    }

    /**
     * idleFor moves the looper's clock forward by ms and runs everything due; with 0 it runs only
     * what is due now.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Fails the test with "timed out" if cond doesn't become true within the given seconds.
     */
    fun waitFor(seconds: Int = 10, cond: () -> Boolean) = check(testing.idleUntil(seconds, sleepMs = 20, idleMs = 20, cond = cond)) { "timed out" }

    /** The popup of class [cls] on a dialog that shows now. */
    fun <T : View> popup(cls: Class<T>): T? =
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNull { find(it.window!!.decorView, cls) }.lastOrNull()

    /** Waits for the popup of class [cls] and lets it bind its views. */
    fun <T : View> shown(cls: Class<T>): T {
        waitFor { popup(cls) != null }
        // The 100 ms let the popup bind its views before the caller reads its fields.
        idle(100)
        return popup(cls)!!
    }

    /**
     * Searches depth-first from v and returns the first match in child order.
     */
    fun <T : View> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }
}
