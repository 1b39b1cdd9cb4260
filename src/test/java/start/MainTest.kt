/*
 * Checks the main screen, MainActivity. The tests cover bottom tabs built from the server's tab
 * list, page switching by tap, app event and a saved flag, the startup update dialog and
 * notification, back-press retention dialogs, app-wide EventBus events and state restore. Every
 * main screen is built through main, which records its controller so tearDown can destroy the ones
 * still alive. setUp first unregisters main screens an earlier test left on the default EventBus,
 * then reloads the session and config. Waits go through testing.idleUntil, and poll turns a
 * timeout into a failure.
 */
package start

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import adnet.AdNet
import com.brivalio.v.show.ui.dialog.MkggDialog
import com.brivalio.v.show.ui.dialog.RecommendForYouDialog
import com.brivalio.v.show.ui.dialog.SignRemindDialogFragment
import com.brivalio.v.show.plays.dialog.ShowGoldDialogFragment
import com.brivalio.v.show.configget.TodayDataSaveUtil
import com.brivalio.v.utils.VideoShowUtil
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.TabBean
import com.garrilix.common.event.ExitAppEvent
import com.garrilix.common.event.ExitAppRedEvent
import com.garrilix.common.event.UpdateSecretEvent
import com.garrilix.splash.R
import com.garrilix.splash.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BestAdSuccessEvent
import unnamed.ReloadManager
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.TabParser
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    /**
     * Every main screen built by main, so tearDown can close the ones still alive.
     */
    private val controllers = ArrayList<ActivityController<MainActivity>>()

    /**
     * check throws IllegalStateException with the message timed out, failing the test at that
     * point instead of returning false.
     */
    private fun poll(seconds: Int = 10, ok: () -> Boolean) = check(testing.idleUntil(seconds, cond = ok)) { "timed out" }

    /** A new user of the backend, its config loaded the way the main screen refreshes it. */
    @Before
    fun setUp() {
        testing.Backend.start()
        // Ads fill unless a test turns this off.
        AdNet.fill = true
        // Main screens that earlier tests left open would take this test's app events.
        @Suppress("UNCHECKED_CAST")
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(EventBus.getDefault()) as Map<Any, *>
        // filterIsInstance copies the keys into a list first, so unregistering does not change the
        // map while it is being walked.
        subscribers.keys.filterIsInstance<MainActivity>().forEach { EventBus.getDefault().unregister(it) }
        ReloadManager.getInstance().reload()
        assertEquals(0, testing.loadConfig())
    }

    /** Requests a test didn't wait for (the start flow's) answer while their screen lives, then the screens close. */
    @After
    fun tearDown() {
        // The condition is never true, so this idles for a full second and lets pending start-flow
        // requests answer while the screens still exist.
        testing.idleUntil(1) { false }
        // Pauses, stops and destroys in lifecycle order, skipping screens that are already
        // destroyed.
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    private fun main(saved: Bundle? = null) = Robolectric.buildActivity(MainActivity::class.java)
        .also { controllers.add(it) }.let { if (saved == null) it.setup() else it.setup(saved) }.get()

    private fun nav(a: MainActivity) = a.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
    private fun pager(a: MainActivity) = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)

    /**
     * Depth-first; returns the first view, the root included, that is an instance of cls.
     */
    private fun <T> find(v: View, cls: Class<T>): T? = if (cls.isInstance(v)) cls.cast(v)
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cls) } }

    /**
     * Looks only at the most recent dialog, and only while it shows.
     */
    private fun popup(cls: Class<*>) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it, cls) }

    @Test
    fun tabsFromServerListSwitchAndBadge() {
        // Six types in, five ids out in order; type 99 is the one without a tab.
        assertEquals(
            listOf(R.id.navigation_main, R.id.navigation_zun, R.id.navigation_shuaju, R.id.navigation_red, R.id.navigation_fifth),
            TabParser.parse(listOf(1, 2, 3, 4, 99, 5).map { TabBean(it, "t$it") }).map { it.id }
        )
        val a = main()
        val menu = nav(a).menu
        assertEquals(listOf("首页", "剧场", "刷剧", "福利", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(5, pager(a).adapter!!.itemCount)
        val items = nav(a).getChildAt(0) as BottomNavigationMenuView
        val zun = items.findViewById<FrameLayout>(R.id.navigation_zun)
        assertTrue((0 until zun.childCount).any { (zun.getChildAt(it) as? TextView)?.text == a.getString(com.brivalio.v.show.R.string.tab_zunxiang) })
        // Tap, app event, and the "go watch videos" flag each switch the page.
        items.findViewById<View>(R.id.navigation_fifth).performClick()
        assertEquals(4, pager(a).currentItem)
        // Tapping the fifth tab also posts its click event once.
        assertEquals(1, eventViewModel.fifthTabClickEvent.value)
        eventViewModel.switchTabEvent.value = 2
        // idle runs the posted observer before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_shuaju, nav(a).selectedItemId)
        assertEquals(2, pager(a).currentItem)
        // The 刷剧 page lists the content service's dramas.
        poll { "山河故人（共6集）" in browse.Browse.texts(a.window.decorView) }
        // 9 is past the last of five pages, so the current page stays at 2.
        eventViewModel.switchTabEvent.value = 9
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager(a).currentItem)
        nav(a).selectedItemId = R.id.navigation_main
        SplashPrefs.putBoolean("去刷视频赚收益", true)
        // pause and resume apply the flag: the pager moves to page 2 and the flag is cleared.
        controllers[0].pause().resume()
        assertEquals(2, pager(a).currentItem)
        assertFalse(SplashPrefs.getBoolean("去刷视频赚收益", true))
        // The badge goes on the type-22 tab.
        eventViewModel.badgeCountEvent.value = 7
        shadowOf(Looper.getMainLooper()).idle()
        // The fourth item, navigation_red, holds the badge view.
        val badge = (items.getChildAt(3) as ViewGroup).findViewById<TextView>(R.id.tv_badge)
        assertEquals("7", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
    }

    @Test
    fun startupUpdateDialogNotificationAndPermission() {
        // Clears dialogs recorded by earlier tests, so getLatestAlertDialog can only return this
        // test's.
        ShadowAlertDialog.reset()
        val a = main()
        poll { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("发现新版本 2.0.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        assertEquals(1, notifications.allNotifications.size)
        app.sendBroadcast(Intent("notification_close_click").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // The close broadcast removes the notification, and screen off brings it back.
        assertEquals(0, notifications.allNotifications.size)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.allNotifications.size)
        // Notification permission refused: the reminder flag is cleared and the settings open.
        SplashPrefs.putBoolean("添加提醒", true)
        // Delivered as the result of the notification permission request, under the request code
        // the activity checks.
        a.onRequestPermissionsResult(39321, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(SplashPrefs.getBoolean("添加提醒", true))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(a).nextStartedActivity.action)
    }

    @Test
    fun backShowsRetentionDialogsThenExitsOnSecondPress() {
        for (key in listOf("KEY_EXIT_HAS_SHOW_DRAMA_RECOMMEND_DIALOG", "KEY_EXIT_HAS_SHOW_MKGG_DIALOG", "KEY_TODAY_UNLOCK_AD_SIZE")) {
            // Clearing each day-scoped value makes today count as not yet shown or saved, so both
            // retention dialogs can appear.
            SplashPrefs.put("_today_$key", null)
        }
        val a = main()
        a.onBackPressed()
        // The first back press shows the recommendation dialog instead of leaving.
        assertNotNull(popup(RecommendForYouDialog::class.java))
        // A rewarded ad, outside any ad-free time: it is counted (every third one brings an interstitial)
        // and marks today's ad unlock.
        VideoShowUtil.inVipTime = false
        // With no ad fill the interstitial fails, which shows the load-failed toast checked below.
        AdNet.fill = false
        val counted = VideoShowUtil.getLookAdNum()
        repeat(3) { EventBus.getDefault().post(BestAdSuccessEvent()) }
        assertTrue(VideoShowUtil.getLookAdNum() >= counted + 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
        AdNet.fill = true
        assertTrue(TodayDataSaveUtil.instance.isSavedToday("KEY_TODAY_UNLOCK_AD_SIZE"))
        ShadowDialog.getLatestDialog().dismiss()
        a.onBackPressed()
        // The second press brings the other retention dialog.
        assertNotNull(popup(MkggDialog::class.java))
        ShadowDialog.getLatestDialog().dismiss()
        a.onBackPressed()
        // The third press only warns with the main_finish toast, and the fourth finishes the
        // screen.
        assertEquals(a.getString(R.string.main_finish), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun exitEventsGoldSignRemindAndConfigRefresh() {
        val a = main()
        EventBus.getDefault().post(ExitAppRedEvent())
        // The exit red event adds the gold dialog fragment and stores today's date under
        // KEY_EXIT_RED.
        poll { a.supportFragmentManager.fragments.any { it is ShowGoldDialogFragment } }
        assertEquals(unnamed.DateUtil.getCurrentDate(), SplashPrefs.getString("KEY_EXIT_RED"))
        EventBus.getDefault().post(ExitAppEvent(false))
        // 300 ms is enough for the sign-remind dialog to be added.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        assertTrue(a.supportFragmentManager.fragments.any { it is SignRemindDialogFragment })
        val before = ShortPlayConfigHolder.config
        EventBus.getDefault().post(UpdateSecretEvent())
        // Compared by identity, because the refresh must put a new config object in the holder.
        poll { ShortPlayConfigHolder.config !== before }
        assertNotSame(before, ShortPlayConfigHolder.config)
        assertFalse(a.isFinishing)
        // An unrelated activity that the exit event must finish as well.
        val other = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        EventBus.getDefault().post(ExitAppEvent(true))
        assertTrue(other.isFinishing)
    }

    @Test
    fun restoredStateKeepsTabsAndRedEnvelopeFlag() {
        // State as a recreated main screen would receive it: red envelope entry off, and a two-tab
        // list of types 1 and 4.
        val saved = Bundle().apply {
            putBoolean("is_show_red_envelope_entry", false)
            putString("bottom_tab_list_info", Gson().toJson(listOf(TabBean(1, "首页"), TabBean(4, "红包"))))
        }
        val loaded = ShortPlayConfigHolder.config
        // The Gson round trip makes a separate copy, so changing it leaves loaded intact for
        // restoring at the end.
        ShortPlayConfigHolder.update(Gson().fromJson(Gson().toJson(loaded), AppConfigBean::class.java).apply {
            short_play_config.tab_list = emptyList()
            // The live config asks for the qhb tab and has no tab list, and the restored state
            // must win over both.
            short_play_config.is_show_qhb_tab = 1
        })
        val a = main(saved)
        // The restored flag has overridden the config's 1.
        assertEquals(0, ShortPlayConfigHolder.shortPlayConfig.is_show_qhb_tab)
        // The tabs come from the saved list, so types 1 and 4 give main and red.
        assertEquals(listOf(R.id.navigation_main, R.id.navigation_red), (0 until nav(a).menu.size()).map { nav(a).menu.getItem(it).itemId })
        // Puts the original config back for later tests.
        ShortPlayConfigHolder.update(loaded)
    }
}
