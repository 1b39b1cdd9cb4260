/*
 * Robolectric tests that drive the splash screen through its loading look, config loading, ad
 * decision and routing to the next screen. setUp starts the shared backend and resets preferences
 * and app state, so every test begins as a returning cold start headed for the main screen.
 * tearDown lets pending config replies land and puts back the config in place before the test.
 * Most tests build the splash inside held, so it is still waiting for its config. They then
 * arrange config and app state and call its callbacks, such as onAdResult, themselves, reading the
 * result from the queue of started intents.
 */
package start

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrilix.ad.msdk.AdSdkManager
import com.garrilix.common.app.App
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.splash.R
import com.garrilix.splash.activity.AgreementActivity
import com.garrilix.splash.activity.HomeSplashActivity
import com.garrilix.splash.activity.MainActivity
import com.brivalio.v.show.ui.activity.LoginActivity
import com.google.gson.Gson
import adnet.AdNet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ReloadManager
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the running test,
     * since Robolectric builds a new one for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * JUnit makes a new instance of the class for every test method, so this captures the config
     * in place before each test, and tearDown restores it.
     */
    private val savedConfig = ShortPlayConfigHolder.config

    @Before
    fun setUp() {
        // Runs first, so the backend.url property is set before anything in the app builds its
        // HTTP client.
        testing.Backend.start()
        AdNet.fill = true
        // 1 selects the store look and route, and tests that need the feed route switch it to 0
        // partway through. The guide flag off skips the agreement screen, and only
        // firstRunShowsAgreementThenSplash turns it on.
        SplashPrefs.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
        SplashPrefs.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        // Not first launch and cold: the only default under which adDecisionBranches lets the
        // splash ad show. first = true or cold = false each jump straight to the main screen.
        appState(first = false, cold = true)
    }

    @After
    fun tearDown() {
        // Config requests a test didn't wait for answer while their splash lives, not in the next test's set-up.
        testing.idleUntil(1) { false }
        // Tests set this to 0 midway, so it is put back even if the test failed.
        SplashPrefs.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        ShortPlayConfigHolder.update(savedConfig)
    }

    private fun appState(first: Boolean, cold: Boolean) {
        // Writes App's private fields by reflection. A renamed field makes getDeclaredField throw
        // NoSuchFieldException before any assertion runs.
        App::class.java.getDeclaredField("isFirstLaunch").apply { isAccessible = true }.setBoolean(app, first)
        App::class.java.getDeclaredField("isColdStart").apply { isAccessible = true }.setBoolean(app, cold)
    }

    /**
     * Turns idleUntil's false into an IllegalStateException "timed out", so a timeout fails the
     * test. configResultCodes wraps poll(1) { false } in runCatching to get a plain one-second
     * wait.
     */
    private fun poll(seconds: Int = 10, ok: () -> Boolean) = check(testing.idleUntil(seconds, cond = ok)) { "timed out" }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible. The
     * default intent carries no extras or flags.
     */
    private fun splash(intent: Intent = Intent(app, HomeSplashActivity::class.java)) =
        Robolectric.buildActivity(HomeSplashActivity::class.java, intent).setup().get()

    /**
     * Each call removes the intent it returns from the shadow's queue, and it returns null once
     * the queue is empty.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun drain() {
        // Empties the queue of started intents, so the next read sees only starts made after this
        // point.
        while (next() != null) Unit
    }

    /**
     * The map is written to JSON and read back with Gson, so keys go by AppConfigBean's serialized
     * names. userData with isNew 0 is always added last, so a "userData" pair passed in is
     * overridden. Of duplicate keys, the later one wins.
     */
    private fun config(vararg pairs: Pair<String, Any>) = ShortPlayConfigHolder.update(
        Gson().fromJson(Gson().toJson(mapOf(*pairs, "userData" to mapOf("isNew" to 0))), AppConfigBean::class.java)
    )

    @Test
    fun firstRunShowsAgreementThenSplash() {
        SplashPrefs.putBoolean("KEY_SHOW_GUIDE", true)
        // Judging by the assertions, returns the activity in front after the launcher intent is
        // handled; the 2 is passed as it stands.
        val front = AppStart.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, 2)
        assertTrue(front is AgreementActivity)
        front.findViewById<View>(R.id.btn_agree).performClick()
        // Agreeing starts the splash, clears the guide flag and records the protocol as accepted
        // on App.
        assertEquals(HomeSplashActivity::class.java.name, next()!!.component!!.className)
        assertFalse(SplashPrefs.getBoolean("KEY_SHOW_GUIDE", true))
        assertTrue(app.isProtocolAccepted)
    }

    /** Runs [block] while the backend holds its answers back, so the splash waits for its config meanwhile. */
    private fun <T> held(block: () -> T): T = synchronized(testing.Backend.server) { block() }

    /** Waits until the app starts [cls] (other starts, such as the splash shown over a returning task, are skipped). */
    private fun started(cls: Class<*>, seconds: Int = 10) = poll(seconds) { generateSequence { next() }.any { it.component?.className == cls.name } }

    @Test
    fun splashTicksLoadsConfigInitsGroupPreloadsAndOpensMain() {
        // Clears AdSdkManager's private cache, so the closing containsAll proves the preloads
        // happened during this test.
        @Suppress("UNCHECKED_CAST")
        val cache = AdSdkManager::class.java.getDeclaredField("cache").apply { isAccessible = true }.get(AdSdkManager) as MutableMap<*, *>
        cache.clear()
        val progress = HomeSplashActivity::class.java.getDeclaredField("progress").apply { isAccessible = true }
        // No config has arrived inside held, yet the progress counter moves from 5 after set-up to
        // 9 after 50 ms of looper clock. That shows it ticks on the main looper on its own.
        val activity = held {
            splash().also {
                assertEquals(View.VISIBLE, it.findViewById<RelativeLayout>(R.id.progressLay).visibility)
                assertEquals("正在加载资源数据…", it.findViewById<TextView>(R.id.desTv).text.toString())
                assertEquals(5, progress.getInt(it))
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                assertEquals(9, progress.getInt(it))
            }
        }
        // Once held returns, the config reply can arrive, and this waits for the main screen to be
        // started.
        started(MainActivity::class.java)
        assertTrue(activity.isFinishing)
        // The group passed to AdNet is the config's liuliang_group_value under the key "group".
        assertEquals(mapOf("group" to ShortPlayConfigHolder.config.liuliang_group_value), AdNet.group)
        assertEquals(5, ShortPlayConfigHolder.shortPlayConfig.tab_list!!.size)
        assertTrue(cache.keys.map { it.toString() }.containsAll(listOf("REWARD", "INTERSTITIAL")))
    }

    @Test
    fun loadingLookStatusBarKeysAndDuplicate() = held {
        val store = splash()
        assertEquals(Color.WHITE, store.window.navigationBarColor)
        // onKeyDown returns true for back and for home alike, which reports both keys as consumed
        // while loading.
        assertTrue(store.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(store.onKeyDown(KeyEvent.KEYCODE_HOME, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)))
        // 0 switches the next splash to the feed look, with its own text, size and colour.
        SplashPrefs.putInt("KEY_TO_MAIN_ACTIVITY", 0)
        val feed = splash()
        val des = feed.findViewById<TextView>(R.id.desTv)
        // 13 sp converted with this activity's display metrics. The 0.01 tolerance covers float
        // rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, feed.resources.displayMetrics), des.textSize, 0.01f)
        assertEquals(feed.getString(R.string.feed_start_page_loading_text), des.text.toString())
        assertEquals(feed.getColor(R.color.splash_tv), des.currentTextColor)
        // A splash launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes straight away.
        val dup = splash(Intent(app, HomeSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
        assertTrue(dup.isFinishing)
    }

    @Test
    fun adDecisionBranches() {
        // The switches under which the ad branch is taken; each case in decide overrides one of
        // them.
        val on = arrayOf<Pair<String, Any>>(
            "storeKpSwitch" to true, "xxlKpSwitch" to true, "is_today_need_splash" to true, "zfb_rta_switch" to false
        )
        // Each case: the splash is set up, config and app state are set, then a config result arrives.
        fun decide(vararg cfg: Pair<String, Any>, first: Boolean = false, cold: Boolean = true, bg: Boolean = false) = held {
            val a = splash(Intent(app, HomeSplashActivity::class.java).putExtra("is_from_background", bg))
            // Removes starts made during set-up, so only a start caused by onAdResult is read.
            drain()
            // Config and app state are set after set-up, so the decision made in onAdResult uses
            // these values and not whatever the splash itself loaded.
            config(*on, *cfg)
            appState(first, cold)
            // Cleared beforehand, so a true afterwards proves the ad branch set it.
            app.isSplashShowing = false
            a.onAdResult("timeout")
            a to next()?.component?.className
        }
        // Store switch off, not needed today, first launch and warm start: each goes straight to
        // the main screen without marking the splash as showing.
        for (jump in listOf(decide("storeKpSwitch" to false), decide("is_today_need_splash" to false), decide(first = true), decide(cold = false))) {
            assertEquals(MainActivity::class.java.name, jump.second)
            assertFalse(app.isSplashShowing)
        }
        // Cold start, or back from the background: the splash ad shows, and its dismissal opens the main screen.
        for (bg in listOf(false, true)) {
            // bg = false is a plain cold start. bg = true is a warm start arriving from the
            // background, which still shows the ad.
            val ad = decide(cold = !bg, bg = bg)
            // Null here means the ad is showing rather than a jump having happened. The start
            // comes only when the ad is dismissed.
            assertNull(ad.second)
            assertTrue(app.isSplashShowing)
            started(MainActivity::class.java)
            assertTrue(ad.first.isFinishing)
        }
        SplashPrefs.putInt("KEY_TO_MAIN_ACTIVITY", 0)
        // On the feed route with the default switches on, the splash finishes without starting any
        // activity.
        val feedLoggedOut = decide()
        assertTrue(feedLoggedOut.first.isFinishing)
        assertNull(feedLoggedOut.second)
    }

    @Test
    fun routeAfterSplash() {
        // Defaults to no splash ad (storeKpSwitch false) and the login page switch on. isNew and
        // root vary the user and whether the splash is the task root.
        fun route(vararg cfg: Pair<String, Any>, isNew: Int = 0, root: Boolean = true): String? {
            val a = held {
                splash().also {
                    drain()
                    shadowOf(it).setIsTaskRoot(root)
                    // Built inline rather than with config(), because config() always sends isNew
                    // 0.
                    ShortPlayConfigHolder.update(Gson().fromJson(Gson().toJson(mapOf(
                        "storeKpSwitch" to false, "login_page_switch" to 1, *cfg, "userData" to mapOf("isNew" to isNew)
                    )), AppConfigBean::class.java))
                    it.onAdResult("timeout")
                }
            }
            // Waits for the splash to finish, then reads the single start it made, or null if
            // none.
            poll(5) { a.isFinishing }
            return next()?.component?.className
        }
        SplashPrefs.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false)
        // With the jump-login preference off and the switch at 1, a new user goes to
        // LoginActivity. Switch 0, or the preference on, sends the same user to the main screen.
        assertEquals(LoginActivity::class.java.name, route(isNew = 1))
        assertEquals(MainActivity::class.java.name, route("login_page_switch" to 0, isNew = 1))
        SplashPrefs.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        assertEquals(MainActivity::class.java.name, route(isNew = 1))
        // The RTA request runs first when its switch is on and it is not yet done; its answer leads on.
        assertEquals(MainActivity::class.java.name, route("zfb_rta_switch" to true, "rta_is_tx" to false))
        // A splash that is not the task root finishes without starting anything.
        assertNull(route(root = false))
    }

    @Test
    fun configResultCodes() {
        // Unknown uid: the backend answers 401, the splash drops the uid, gets a new one and goes on.
        ReloadManager.getInstance().saveUid("nobody")
        // Kept for the identity check below, which only a newly loaded config object passes.
        val before = ShortPlayConfigHolder.config
        splash()
        started(MainActivity::class.java)
        poll { ShortPlayConfigHolder.config !== before && ReloadManager.getInstance().readUid() != null }
        assertNotEquals("nobody", ReloadManager.getInstance().readUid())
        runCatching { poll(1) { false } } // lets answers still on the way arrive
        // Deregistered account: "exit" shows the toast and closes the app 2 s later.
        testing.Backend.server.user(ReloadManager.getInstance().readUid()!!)!!.deregistered = true
        val gone = splash()
        poll { ShadowToast.getTextOfLatestToast() == "您已成功注销账号，感谢您的使用！" }
        // A group initialisation finishing meanwhile, then an ad dismissal, still lead nowhere.
        gone.onGroupRequest(0, "ok")
        shadowOf(Looper.getMainLooper()).idle()
        gone.onAdDismiss()
        assertFalse(gone.isFinishing)
        // Finished within 4 s, which covers the 2-second delay before the app closes.
        poll(4) { gone.isFinishing }
        // Consumes every queued start and checks that none of them opened the main screen.
        assertNull(generateSequence { next() }.firstOrNull { it.component?.className == MainActivity::class.java.name })
        // Clears the leftover starts and resets App's launch flags before the next case.
        drain()
        appState(first = false, cold = true)
        // While the splash is paused its ad cannot lead on, so only the exit closes it.
        val refused = held {
            // Paused right after set-up, then given the "YDFailExit" result while paused.
            Robolectric.buildActivity(HomeSplashActivity::class.java).setup().pause().get().also { it.onAdResult("YDFailExit") }
        }
        assertFalse(refused.isFinishing)
        poll(4) { refused.isFinishing }
        assertNull(generateSequence { next() }.firstOrNull { it.component?.className == MainActivity::class.java.name })
        // Any other result loads the config again while fewer than 3 results have come.
        val loader = HomeSplashActivity::class.java.getDeclaredField("splashLoader").apply { isAccessible = true }
        val seen = held {
            val retry = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().pause().get()
            config("storeKpSwitch" to true, "is_today_need_splash" to true)
            appState(first = false, cold = true)
            // Records splashLoader before and after each of three "net error" results. The first
            // and second results each replace it, meaning a new load. The third, arriving with 3
            // results counted, leaves it as it was, so seen[2] and seen[3] are the same object.
            arrayListOf(loader.get(retry)).apply {
                repeat(3) {
                    retry.onAdResult("net error")
                    add(loader.get(retry))
                }
            }
        }
        assertNotSame(seen[0], seen[1])
        assertNotSame(seen[1], seen[2])
        assertSame(seen[2], seen[3])
    }
}
