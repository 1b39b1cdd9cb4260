/*
 * Drives the reward and withdrawal screens end to end under Robolectric. Each test seeds a backend
 * user's balances and flags, opens a real page or dialog, taps its views, and checks both the UI
 * (toasts, dialogs, texts) and the backend's recorded withdrawals and balances. The @Before step
 * replaces the app-wide view model and reloads the session and config. It then binds u to the user
 * the app now runs as, so every test starts from that user. Background work is awaited through
 * poll, which alternates real sleeps with advancing the main looper; helpers find views by exact
 * text and answer the captcha, SMS and carrier pages the app starts. Static switches such as the
 * captcha outcome and the SIM number are set per test, and tests that change the SIM number clear
 * it again.
 */
package rewards

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.CheckBox
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.brivalio.v.show.R
import com.brivalio.v.show.plays.activity.RedEnvelopesActivity
import com.brivalio.v.show.ui.view.CircleRedEnvelopeView
import com.brivalio.v.show.ui.dialog.ClockInRewardDialog
import com.brivalio.v.show.ui.dialog.DramaCircleRedDialog
import com.brivalio.v.show.ui.dialog.NewerSignInDialog
import com.brivalio.v.show.ui.dialog.NineLotteryFragment
import com.brivalio.v.show.ui.dialog.TargetWithdrawDialog
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import com.brivalio.v.show.ui.fragment.WithdrawDepositFragment
import com.brivalio.v.show.wxapi.WXEntryActivity
import com.garrilix.ad.msdk.AdSdkManager
import com.garrilix.common.app.AppViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.getEventViewModel
import com.garrilix.common.app.getRedPaperState
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.utils.ali.AuthResult
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.ui.CmccLoginActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ReloadManager
import unnamed.SplashPrefs
import unnamed.WechatLogin
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** Rewards and withdrawals through the real pages, against the backend, ad and YiDun stand-ins. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    /**
     * A property initialiser, so it runs for every test, because JUnit builds a fresh instance of
     * the class for each test method.
     */
    private val server = testing.Backend.start()
    /**
     * Set in newUser from the uid the reloaded session holds; tests write its fields to seed
     * balances and read them back to check what the backend did.
     */
    private lateinit var u: BackendServer.User

    /** Each test is a new device, so a new backend user. */
    @Before
    fun newUser() {
        // Withdraw screens earlier tests left open still watch the app-wide events: each test gets fresh ones, as a new process would.
        val events = Class.forName("com.garrilix.common.app.AppViewModelKt").getDeclaredField("appViewModel\$delegate").apply { isAccessible = true }.get(null)
        // The delegate is a Kotlin lazy, and overwriting its cached _value makes every later
        // appViewModel() call return the new instance while screens from earlier tests keep
        // observing the old one.
        events.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(events, AppViewModel())
        SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
        SplashPrefs.putString("KEY_DEVICE_ID", "")
        ReloadManager.getInstance().reload()
        loadConfig()
        AdSdkManager.notifyLaunch(RuntimeEnvironment.getApplication(), null, true)
        // Captcha answers pass by default; tests switch this off only around a challenge they
        // expect to fail.
        Captcha.setPasses(true)
        // Read only after the reload and config load above, so u is the user the app now uses;
        // either !! fails the test at once if there is no uid or the backend knows no such user.
        u = server.user(ReloadManager.getInstance().readUid()!!)!!
    }

    /**
     * Short sleep and idle steps for the shared config loader, which oneYuanAlipayWithdrawalOnce
     * calls again after it sets the Alipay id.
     */
    private fun loadConfig() = testing.loadConfig(sleepMs = 50, idleMs = 50)

    /**
     * Waits for done in rounds of a 50 ms real sleep, which lets background threads finish
     * requests, then 50 ms of main-looper time so posted callbacks run. For example, seconds = 10
     * gives 200 rounds, about 10 s of looper time. Returns true at the first round where done
     * holds and false after the last, so poll(n) { false } serves as a plain n-second wait.
     */
    private fun poll(seconds: Int = 10, done: () -> Boolean): Boolean {
        repeat(seconds * 20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (done()) return true
        }
        return false
    }

    /**
     * Opens the fragment inside the generic host activity, which reads the class name and args
     * from these extras. The type arg picks the balance the withdraw fragment shows (1 for red
     * packets, 2 for gold ingots in the tests below), and setup() runs the activity through
     * create, start and resume.
     */
    private fun page(fragment: Class<*>, type: Int = 0): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            .putExtra("fragment_class", fragment.name).putExtra("fragment_args", bundleOf("type" to type))
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    /**
     * A bare resumed activity, used only as the host for dialogs and their fragment manager.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Depth-first search in child order; it returns the first TextView whose whole text equals
     * text, so a partial match never counts.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Looks only at dialogs still showing, in the order Robolectric recorded them, and returns the
     * first match from any of them.
     */
    private fun shown(text: String): View? =
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).firstNotNullOfOrNull { find(it.window!!.decorView, text) }

    /** Answers the challenge of the YiDun captcha stand-in (passed or failed as Captcha.setPasses says). */
    private fun answerCaptcha() {
        // Fails the test if no challenge appears within poll's default 10 s.
        assertTrue(poll { shown("点击完成验证") != null })
        shown("点击完成验证")!!.performClick()
    }

    /**
     * Only this test user's records of one kind: going by the tests below, 1 for red packets, 2
     * for gold ingots, 3 from the lottery, sign1 from the day-1 sign-in and rta from the one-yuan
     * dialog.
     */
    private fun withdrawals(kind: String) = server.withdrawals().filter { it.uid == u.uid && it.kind == kind }

    /** A phone number of this test's user alone. */
    private fun phone() = "139" + (10000000 + u.uid.hashCode().mod(89999999))

    /**
     * Text of the most recent toast, or null when none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * With 100 ingots and an Alipay id, one withdrawal goes through after a failed and then a
     * passing captcha, and a second tap on the same page is refused.
     */
    @Test
    fun goldIngotWithdrawAfterCaptchaLowersBalanceOnceThenDayLimitRefuses() {
        u.ybCount = 100
        u.alipayId = "ali-gold"
        // The gold page is the main screen's welfare tab.
        SplashPrefs.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        val app = RuntimeEnvironment.getApplication()
        // Follows the launch chain for 8 s of looper time and returns the activity in front, here
        // the main screen.
        val page = start.AppStart.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, 8)
        page.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_welfare
        val list = page.findViewById<RecyclerView>(R.id.rvRedPaper)
        // The withdraw button acts on the tier list, so the list must be loaded first.
        assertTrue(poll { (list.adapter?.itemCount ?: 0) > 0 })
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        // A failed challenge is checked by the backend too and withdraws nothing; the user then passes.
        Captcha.setPasses(false)
        answerCaptcha()
        // captchaErrors counts failed challenges the backend saw, so exactly one shows the failed
        // answer reached it.
        assertTrue(poll { u.captchaErrors == 1 && toast() == "验证失败" })
        assertTrue(withdrawals("2").isEmpty())
        Captcha.setPasses(true)
        answerCaptcha()
        assertTrue(poll { withdrawals("2").isNotEmpty() && toast() == "提现成功" })
        // The balance falls from 100 to 70 and no further, so the two challenges led to a single
        // deduction of 30.
        assertEquals(70, u.ybCount)
        // The user has only an Alipay id, so 2 is the channel recorded for it; the WeChat test
        // below records 1.
        assertEquals("2", withdrawals("2").single().channel)

        // The list comes back with today's payment used up: the next one is refused before any request.
        poll(2) { false }
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals("今日付款次数超过限制，请明日再来！", toast())
        assertEquals(1, withdrawals("2").size)
        assertEquals(70, u.ybCount)
    }

    /** By WeChat: signing in from the withdraw screen binds WeChat as the account, the next tap withdraws to it. */
    @Test
    fun goldIngotWeChatSignInBindsTheAccountThenWithdraws() {
        u.ybCount = 100
        // Type 2 opens the gold ingot list on its own page rather than through the main screen.
        val page = page(RedPaperDialogFragment::class.java, 2)
        val list = page.findViewById<RecyclerView>(R.id.rvRedPaper)
        assertTrue(poll { (list.adapter?.itemCount ?: 0) > 0 })
        // Chooses WeChat as the payout account before the tap.
        page.findViewById<View>(R.id.layWechat).performClick()
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        // The Robolectric device has no WeChat app, so the tap only asks for it to be installed.
        assertEquals("请先安装微信", toast())
        // WeChat answers its entry activity, as it would with WeChat installed.
        val openId = "wx-gold-" + u.uid
        // The backend hands out a code it will later exchange for this openId, so the binding can
        // be checked on u.wxOpenId.
        val code = server.issueWechatCode(openId)
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(SendAuth.Resp().apply { state = WechatLogin.WITHDRAW_STATE; this.code = code })
        assertTrue(poll { u.wxOpenId == openId })
        // One second for the screen to take up the new account before the next tap.
        poll(1) { false }
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        answerCaptcha()
        assertTrue(poll { withdrawals("2").isNotEmpty() })
        // 1 is the channel of the WeChat account just bound.
        assertEquals("1", withdrawals("2").single().channel)
    }

    /** A big tier explains the checks first; the phone check binds the phone by SMS code, and the withdrawal then goes on by itself. */
    @Test
    fun bigGoldTierWithdrawsAfterCaptchaAndPhoneBoundBySms() {
        // 1000 ingots pay the 10 yuan tier exactly, leaving 0.
        u.ybCount = 1000
        u.alipayId = "ali-big"
        val app = RuntimeEnvironment.getApplication()
        // Permission granted, so the phone check goes to the SMS page rather than the carrier
        // one-click page.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val page = page(RedPaperDialogFragment::class.java, 2)
        val list = page.findViewById<RecyclerView>(R.id.rvRedPaper)
        // More than two items, so the third tier exists.
        assertTrue(poll { (list.adapter?.itemCount ?: 0) > 2 })
        list.getChildAt(2).performClick() // 10 yuan
        // The same list arriving again keeps the chosen tier.
        appViewModel().refreshWithdrawLive.value = true
        poll(1) { false }
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        // The latest dialog explains the checks, and its verify button starts them with the
        // captcha first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.verify_btn).performClick()
        answerCaptcha()
        // After the captcha the app starts the phone page; peek leaves the intent in place for
        // nextStartedActivity below.
        assertTrue(poll { shadowOf(app).peekNextStartedActivity() != null })
        val sms = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val phone = phone()
        sms.findViewById<EditText>(R.id.etPhone).setText(phone)
        find(sms.window.decorView, "获取验证码")!!.performClick()
        // Waiting for the backend to hold a code for this number shows the send request went out.
        assertTrue(poll { server.smsCode(phone) != null })
        sms.findViewById<EditText>(R.id.etCode).setText(server.smsCode(phone))
        find(sms.window.decorView, "提交")!!.performClick()
        assertTrue(poll { withdrawals("2").isNotEmpty() })
        // 1000 cents is the 10 yuan tier, and all 1000 ingots were spent on it.
        assertEquals(1000, withdrawals("2").single().cents)
        assertEquals(0, u.ybCount)
    }

    /** A 5 yuan red packet asks for the phone check; with the phone permission refused, the one-click check on the carrier page passes it. */
    @Test
    fun redPacketPhoneCheckByOneClickWhenPermissionRefused() {
        u.redCents = 500
        phoneCheckDue("ali-one-click")
        val page = page(RedPaperDialogFragment::class.java, 1)
        val list = page.findViewById<RecyclerView>(R.id.rvRedPaper)
        assertTrue(poll { (list.adapter?.itemCount ?: 0) > 2 })
        list.getChildAt(2).performClick() // 5 yuan
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        // Robolectric records the request instead of showing a prompt, and the denial is fed back
        // under the same request code.
        val request = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val app = RuntimeEnvironment.getApplication()
        // The carrier page that the one-click check starts.
        assertTrue(poll { shadowOf(app).peekNextStartedActivity() != null })
        oneClick(shadowOf(app).nextStartedActivity)
        assertTrue(poll { withdrawals("1").isNotEmpty() && toast() == "提现成功" })
        assertEquals(0, u.redCents)
        // The SIM number is a static setting, and clearing it keeps it out of later tests.
        QuickLogin.setSimNumber(null)
    }

    /** This test's user, with an Alipay account, has signed in three days and watched the day's videos: a big withdrawal asks only for the phone check, which this test's SIM number answers. */
    private fun phoneCheckDue(alipayId: String) {
        u.alipayId = alipayId
        // (1..3L) gives yesterday, two days ago and three days ago, so there are three past
        // sign-in days without today.
        u.signDays.addAll((1..3L).map { LocalDate.now().minusDays(it) })
        u.videosToday = 10
        u.captchaOkToday = true
        // The SIM reports the same number the SMS helpers use for this user.
        QuickLogin.setSimNumber(phone())
    }

    /** On the carrier page the app started, the user ticks the agreement and logs in with one click. */
    private fun oneClick(carrier: Intent) {
        // Built from the intent the app started, so the page gets the extras the app put on it.
        val page = Robolectric.buildActivity(CmccLoginActivity::class.java, carrier).setup().get()
        page.findViewById<CheckBox>(com.netease.nis.quicklogin.R.id.yd_cb_privacy).isChecked = true
        page.findViewById<View>(com.netease.nis.quicklogin.R.id.yd_btn_oauth).performClick()
    }

    /** A phone check left on the carrier page runs again at the next tap (permission refused each time), on both withdraw screens. */
    @Test
    fun phoneCheckLeftOnTheCarrierPageRunsAgainAtTheNextTap() {
        u.redCents = 500
        u.ybCount = 1000
        phoneCheckDue("ali-again")
        val app = RuntimeEnvironment.getApplication()
        // Type 1 red packets are recorded as kind 1, and type 2 gold ingots as kind 2.
        for ((type, kind) in listOf(1 to "1", 2 to "2")) {
            // The first round's success marks the phone as checked today; clearing the mark makes
            // the gold round ask again.
            u.phoneOkToday = false
            // Ensures the success toast checked at the end of a round comes from that round.
            ShadowToast.reset()
            val page = page(RedPaperDialogFragment::class.java, type) as AppCompatActivity
            val list = page.findViewById<RecyclerView>(R.id.rvRedPaper)
            assertTrue(poll { (list.adapter?.itemCount ?: 0) > 2 })
            list.getChildAt(2).performClick() // 5 yuan of red packets, 10 yuan of gold ingots
            var carrier: Intent? = null
            // Two taps, each ending on the carrier page without finishing it, so the second tap
            // must start the check again.
            repeat(2) {
                page.findViewById<View>(R.id.btnWithdraw).performClick()
                // Only the gold screen puts the explaining dialog in front of the checks.
                if (type == 2) ShadowDialog.getLatestDialog().findViewById<View>(R.id.verify_btn).performClick()
                // The system's permission prompt answers: refused.
                val ask = shadowOf(app).nextStartedActivity
                // The permission request runs as an activity started for a result here, so the
                // refusal comes back through receiveResult with the platform's request-permission
                // extras.
                shadowOf(page).receiveResult(ask, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.READ_PHONE_STATE))
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
                // Takes each carrier intent off the queue and keeps it, so after both taps carrier
                // holds the page of the second one.
                assertTrue(poll { shadowOf(app).nextStartedActivity?.also { carrier = it } != null })
                assertEquals(CmccLoginActivity::class.java.name, carrier!!.component?.className)
            }
            // Only the page from the second tap is completed.
            oneClick(carrier!!)
            assertTrue(poll { withdrawals(kind).isNotEmpty() && toast() == "提现成功" })
            leave(page)
        }
        QuickLogin.setSimNumber(null)
    }

    /** A phone bound later for another check (the sign-in's, sent to "other phone") withdraws nothing on the open withdraw screens: not the red packet withdrawn after its own check, nor ingots never asked for. */
    @Test
    fun laterPhoneCheckElsewhereWithdrawsNothing() {
        u.redCents = 500
        u.ybCount = 100
        phoneCheckDue("ali-later")
        val app = RuntimeEnvironment.getApplication()
        // Granted, so each phone check here goes to the SMS page.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The gold screen stays open only to show that the later binding withdraws nothing from
        // it.
        val goldPage = page(RedPaperDialogFragment::class.java, 2) as AppCompatActivity
        val gold = goldPage.findViewById<RecyclerView>(R.id.rvRedPaper)
        val red = page(RedPaperDialogFragment::class.java, 1) as AppCompatActivity
        val list = red.findViewById<RecyclerView>(R.id.rvRedPaper)
        assertTrue(poll { (list.adapter?.itemCount ?: 0) > 2 && (gold.adapter?.itemCount ?: 0) > 0 })
        list.getChildAt(2).performClick() // 5 yuan, with the phone check
        red.findViewById<View>(R.id.btnWithdraw).performClick()
        // The red packet's own phone check, answered by SMS.
        bindBySms()
        assertTrue(poll { withdrawals("1").isNotEmpty() })

        // Makes the phone check due again for the sign-in.
        u.phoneOkToday = false
        val dialog = NewerSignInDialog.newInstance("2")
        dialog.show(activity().supportFragmentManager, "sign")
        assertTrue(poll { dialog.dialog?.findViewById<TextView>(R.id.tvSignTip)?.text == "第2天可提现1.00元" })
        dialog.dialog!!.findViewById<View>(R.id.tvSignIn).performClick()
        assertTrue(poll { shadowOf(app).peekNextStartedActivity() != null })
        // The sign-in's check opens the carrier page, and its other-phone button hands over to the
        // SMS page.
        val carrier = Robolectric.buildActivity(CmccLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        find(carrier.window.decorView, "其他手机认证")!!.performClick()
        bindBySms()
        // Two seconds for any open screen that would react to the new binding.
        poll(2) { false }
        assertEquals("绑定手机号成功", toast())
        // Still only the one red packet record and no gold record.
        assertEquals(1, withdrawals("1").size)
        assertTrue(withdrawals("2").isEmpty())
        QuickLogin.setSimNumber(null)
        leave(goldPage, red)
    }

    /** The user leaves withdraw pages: their screens close, so later tests' reward videos reach none of them. */
    private fun leave(vararg pages: AppCompatActivity) =
        pages.forEach { it.supportFragmentManager.run { beginTransaction().remove(fragments.first()).commitNow() } }

    /** Binds this test's phone by SMS code on the verification page the app starts. */
    private fun bindBySms() {
        val app = RuntimeEnvironment.getApplication()
        // Waits for the page the app started and builds it from that intent.
        assertTrue(poll { shadowOf(app).peekNextStartedActivity() != null })
        val sms = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        sms.findViewById<EditText>(R.id.etPhone).setText(phone())
        find(sms.window.decorView, "获取验证码")!!.performClick()
        // Enters the code only once the backend has issued one for the number.
        assertTrue(poll { server.smsCode(phone()) != null })
        sms.findViewById<EditText>(R.id.etCode).setText(server.smsCode(phone()))
        find(sms.window.decorView, "提交")!!.performClick()
    }

    /**
     * 10 cents in red packets is not enough for the first tier.
     */
    @Test
    fun redPacketPastBalanceIsRefusedAndRewardVideoCreditsOnce() {
        u.redCents = 10
        u.alipayId = "ali-red"
        val page = page(RedPaperDialogFragment::class.java, 1)
        val list = page.findViewById<RecyclerView>(R.id.rvRedPaper)
        assertTrue(poll { (list.adapter?.itemCount ?: 0) > 0 })
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals("红包不足", toast())

        // A rewarded video earns a red packet, the deposit-success popup says so.
        page.findViewById<View>(R.id.tvRewardAd).performClick()
        // 10 + 88 = 98, so the video credits 88 cents; the popup's button then clears the
        // red-paper state.
        assertTrue(poll { u.redCents == 98 && shown("知道了") != null })
        shown("知道了")!!.performClick()
        assertEquals(0, getRedPaperState().redPaperLiveData.value)

        poll(1) { false }
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        answerCaptcha()
        assertTrue(poll { withdrawals("1").isNotEmpty() })
        // 98 − 30 = 68, so the first tier took 30 cents.
        assertEquals(68, u.redCents)

        // Today's packet was joined: the video button asks for no second one.
        poll(1) { false }
        // This tap comes after today's packet was taken, and two seconds later the balance is
        // unchanged.
        page.findViewById<View>(R.id.tvRewardAd).performClick()
        poll(2) { false }
        assertEquals(68, u.redCents)
    }

    @Test
    fun watchVideosTaskCountsEachVideo() {
        u.redCents = 500
        // Two past sign-in days and no videos watched yet.
        u.signDays.addAll(listOf(LocalDate.now().minusDays(2), LocalDate.now().minusDays(1)))
        u.alipayId = "ali-task"
        val page = page(RedPaperDialogFragment::class.java, 1)
        val list = page.findViewById<RecyclerView>(R.id.rvRedPaper)
        assertTrue(poll { (list.adapter?.itemCount ?: 0) > 1 })
        list.getChildAt(1).performClick() // the 1 yuan tier needs 3 videos today
        page.findViewById<View>(R.id.btnWithdraw).performClick()
        // The task dialog holds a view whose whole text is /3, the goal of three videos.
        assertTrue(poll { shown("/3") != null })
        // rootView is the dialog window's root, so the dialog's own views can be looked up from
        // it.
        val dialog = shown("/3")!!.rootView
        dialog.findViewById<View>(R.id.ivToVideo).performClick()
        // One video moves both the dialog's counter and the backend's count to 1, and at 1 of 3
        // nothing is withdrawn.
        assertTrue(poll { dialog.findViewById<TextView>(R.id.tvStartNum).text == "1" && u.videosToday == 1 })
        assertTrue(withdrawals("1").isEmpty())
    }

    @Test
    fun depositPageShowsBalanceAndOpensTheTwoTabSheet() {
        u.redCents = 123
        val page = page(WithdrawDepositFragment::class.java)
        // 123 cents are shown as 1.23元.
        assertTrue(poll { page.findViewById<TextView>(R.id.tvDepositAmount).text == "1.23元" })
        page.findViewById<View>(R.id.btnWithdrawGold).performClick()
        assertTrue(poll { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<ViewPager2>(R.id.vpNews) != null } })
        // The sheet opens on its second tab, index 1.
        assertEquals(1, ShadowDialog.getShownDialogs().firstNotNullOf { it.findViewById<ViewPager2>(R.id.vpNews) }.currentItem)
        assertTrue(poll { shown("元宝提现") != null })
        // A random withdrawal goes to the account the user bound.
        u.wxOpenId = "wx-random"
        (page as BaseReplaceFragmentActivity).supportFragmentManager.fragments.filterIsInstance<WithdrawDepositFragment>().single().mViewModel.requestRandomWithdrawal()
        assertTrue(poll { withdrawals("1").isNotEmpty() })
        // Exactly one record, of 30 cents on channel 1.
        assertEquals(listOf(30 to "1"), withdrawals("1").map { it.cents to it.channel })
    }

    @Test
    fun newerSignInWithdrawsTheDaysMoneyAfterCaptcha() {
        val act = activity()
        val dialog = NewerSignInDialog.newInstance("1")
        dialog.show(act.supportFragmentManager, "sign")
        // Day 1 of the sign-in, worth 0.50 yuan.
        assertTrue(poll { dialog.dialog?.findViewById<TextView>(R.id.tvSignTip)?.text == "第1天可提现0.50元" })
        dialog.dialog!!.findViewById<View>(R.id.tvSignIn).performClick()
        answerCaptcha()
        assertTrue(poll { withdrawals("sign1").isNotEmpty() })
        // 50 cents is day 1's 0.50 yuan.
        assertEquals(50, withdrawals("sign1").single().cents)
        assertTrue(u.signDays.contains(LocalDate.now()))
        // The part-withdraw count-up runs, closes itself and then the sign-in dialog.
        assertTrue(poll { dialog.dialog == null })
    }

    @Test
    fun nineGridLotteryDrawsOnceAfterVideoAndWithdrawsAPrize() {
        u.alipayId = "ali-lottery"
        val act = activity()
        var report = -1
        // The callback stores what the lottery reports; report stays -1 until it does.
        val lottery = NineLotteryFragment { report = it }
        lottery.show(act.supportFragmentManager, "lottery")
        assertTrue(poll { lottery.dialog?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 9 })
        // The auto-draw countdown reads from 1 to 5 seconds.
        assertTrue(lottery.dialog!!.findViewById<TextView>(R.id.countDownTv).text.matches(Regex("[1-5] S后自动抽奖")))
        lottery.dialog!!.findViewById<View>(R.id.startBtn).performClick()
        assertTrue(poll { u.lotteryDrawsToday == 1 })
        // A prize asks for the captcha once the wheel stops, which may take a while.
        assertTrue(poll(11) { shown("点击完成验证")?.performClick(); report == 0 || withdrawals("3").isNotEmpty() })
        // A report of 0 ends the test with nothing more checked; otherwise the single kind-3
        // record must hold a positive amount.
        if (report != 0) assertTrue(withdrawals("3").single().cents > 0)
    }

    /** The guess-song red packet: a later result reuses the offer, and accepting it keeps that result's red id. */
    @Test
    fun caigeOfferAcceptedKeepsTheRedIdShown() {
        // Constructed without a report callback.
        val lottery = NineLotteryFragment()
        lottery.show(activity().supportFragmentManager, "lottery")
        // Checks only the first showing dialog that has a money view, so the closed offer must be
        // gone before the later one can match.
        fun offer(money: String) = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
            .firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_money) }?.takeIf { it.text.toString() == money }?.rootView
        assertTrue(poll { offer("0.30元") != null })
        offer("0.30元")!!.findViewById<View>(R.id.iv_close).performClick()
        // A later result is posted straight to the view model with a new red id and amount.
        lottery.mViewModel.caigeLiveData.value = CaigeRedInfoBean("cg-later", "0.50")
        assertTrue(poll { offer("0.50元") != null })
        offer("0.50元")!!.findViewById<View>(R.id.btn_get).performClick()
        // The accepted red id is the later result's, not the first offer's.
        assertEquals("cg-later", SplashPrefs.getString("KEY_CAIGE_RED_ID", ""))
    }

    @Test
    fun dramaRedPacketClaimedAfterVideo() {
        val act = activity()
        var got: String? = null
        // The second callback reports the gold awarded.
        val dialog = DramaCircleRedDialog(act, {}, { gold, _ -> got = gold })
        XPopup.Builder(act).asCustom(dialog).show()
        assertTrue(poll { shown("看剧领红包") != null })
        // The open button sits two levels inside cl_open_btn.
        val open = shown("看剧领红包")!!.rootView.findViewById<ViewGroup>(R.id.cl_open_btn).getChildAt(0) as ViewGroup
        open.getChildAt(0).performClick()
        assertTrue(poll { got != null })
        // The new user's ingot balance equals the reported award exactly, so the claim credited
        // it.
        assertEquals(got!!.toInt(), u.ybCount)
    }

    @Test
    fun circleRedEnvelopeTimerPausesWithItsHost() {
        // The controller is kept so that the host can be paused and resumed.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Type 2 selects the gold text variant, whose animation length is checked below.
        val view = CircleRedEnvelopeView(host.get(), null).apply { type = 2 }
        host.get().setContentView(view)
        // The coin animation plays, and the gold text's animation lasts as long (15 frames, not the 400 ms default).
        assertTrue(poll { view.lottie.composition != null })
        assertEquals(view.lottie.composition!!.duration, view.lottieDuration)
        view.startCountdown()
        host.pause()
        // While paused, 30 s of looper time leave the state at 1, so the countdown does not
        // advance.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        assertEquals(1, view.state)
        host.resume()
        // 21 s after resuming is enough to reach state 2 and show the claim text.
        shadowOf(Looper.getMainLooper()).idleFor(21, TimeUnit.SECONDS)
        assertEquals(2, view.state)
        assertEquals(View.VISIBLE, view.tvGetRedEnvelope.visibility)
    }

    @Test
    fun flipCardVideoCreditsGoldAndGoldPopupShowsTotal() {
        // The stored gold starts at 5 so the popup's total can be checked.
        SplashPrefs.putString("KEY_USER_GOLD", "5")
        val page = Robolectric.buildActivity(RedEnvelopesActivity::class.java).setup().get()
        val card = find(page.window.decorView, "翻牌")!!
        card.performClick()
        assertTrue(poll { u.ybCount == 10 && (card as TextView).text == "+10" })
        // 5 + 10 = 15, so both the popup and the stored gold show the new total.
        assertTrue(poll { shown("15") != null })
        assertEquals("15", SplashPrefs.getString("KEY_USER_GOLD", ""))
    }

    @Test
    fun clockInRewardShowsAmountAndGetResetsState() {
        val act = activity()
        // A non-zero state that the button must clear.
        getRedPaperState().redPaperLiveData.value = 5
        XPopup.Builder(act).asCustom(ClockInRewardDialog(act, "0.66")).show()
        assertTrue(poll { shown("0.66") != null })
        shown("0.66")!!.rootView.findViewById<View>(R.id.tvToVideo).performClick()
        assertEquals(0, getRedPaperState().redPaperLiveData.value)
        // The same button also closes the dialog.
        assertTrue(poll { shown("0.66") == null })
    }

    @Test
    fun oneYuanAlipayWithdrawalOnce() {
        u.alipayId = "ali-rta"
        loadConfig()
        val act = activity()
        var paid: String? = null
        TargetWithdrawDialog.show(act, { paid = it }, {})
        assertTrue(poll { shown("1.00元") != null })
        // Showing the dialog logs this analytics event.
        assertTrue("event:1yuanpopup-show" in unnamed.Analytics.events)
        shown("1.00元")!!.rootView.findViewById<View>(R.id.btnWithdraw).performClick()
        // paid receives the amount as the text 1.00.
        assertTrue(poll { paid == "1.00" })
        assertEquals("支付宝成功打款1.00元", toast())
        assertEquals(100, withdrawals("rta").single().cents)
    }

    /** Each one-yuan dialog starts afresh, and of those opened, only the open one signs in with Alipay's answer and withdraws. */
    @Test
    fun oneYuanDialogReopenedStartsAfreshAndSignsInOnce() {
        val act = activity()
        var paid: String? = null
        var binds = 0
        // Counts each alipayBound change on the fresh view model from newUser.
        appViewModel().alipayBound.observeForever { binds++ }
        // A baseline, so that only this test's toasts are counted.
        val toasts = ShadowToast.shownToastCount()
        // Three dialogs: the first is tapped and then closed, the second is closed untouched, and
        // the third is left open.
        repeat(3) {
            TargetWithdrawDialog.show(act, { paid = it }, {})
            assertTrue(poll { shown("1.00元") != null })
            if (it == 0) {
                // The button ignores a tap within half a second of the last (earlier tests' too, by the looper's clock).
                shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
                // The withdraw asks for the Alipay sign-in first, but Alipay isn't installed here.
                shown("1.00元")!!.rootView.findViewById<View>(R.id.btnWithdraw).performClick()
                assertTrue(poll { toast() == "请先安装支付宝" })
            }
            // The third dialog is left open to receive the sign-in answer.
            if (it < 2) shown("1.00元")!!.rootView.findViewById<View>(R.id.ivClose).performClick()
        }
        // Only the install toast from the first dialog's tap.
        assertEquals(1, ShadowToast.shownToastCount() - toasts)
        // Alipay's answer to a sign-in, as AlipayAuthHelper posts it.
        getEventViewModel().getAlipayAuthEvent().value = AuthResult(mapOf("resultStatus" to "9000", "result" to "auth_code=A1&result_code=200"), true)
        assertTrue(poll { paid == "1.00" })
        poll(1) { false }
        // One binding, so the closed dialogs did not act on the answer.
        assertEquals(1, binds)
        assertEquals(100, withdrawals("rta").single().cents)
    }
}
