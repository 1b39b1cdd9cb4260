/*
 * Robolectric tests of the login flows against the backend: one-click login through the carrier
 * page, SMS-code login, and binding a phone by SMS. Each ends with the phone number the backend
 * holds for the current uid. QuickLogin.setSimNumber sets the number the carrier page reports, and
 * the @After hook clears it so no test inherits a SIM. Toasts, dialogs and started activities are
 * read through Robolectric shadows and the Steps helpers.
 */
package account

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brivalio.auth.yidun.YiDunAuthUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.activity.LoginActivity
import com.brivalio.v.show.ui.fragment.MessageVerificationFragment
import com.brivalio.v.show.ui.fragment.SMSVerificationFragment
import com.garrilix.common.event.LoginSuccessEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.splash.activity.MainActivity
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.ui.CmccLoginActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import account.Steps.click
import account.Steps.dialog
import account.Steps.idle
import account.Steps.next
import account.Steps.open
import account.Steps.waitFor
import com.netease.nis.quicklogin.R as YdR

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun noSim() = QuickLogin.setSimNumber(null)

    /**
     * An 11-digit number starting 139 with a random tail from 10000000 to 99999998, e.g. random
     * 0.5 gives 13954999999, so each run signs up a new user.
     */
    private fun phone() = "139" + (10000000 + (Math.random() * 89999999).toInt())

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The login page's one-click login through the carrier page logs this device in. */
    @Test
    fun oneClickLoginThroughCarrierPage() {
        Steps.config()
        val number = phone()
        QuickLogin.setSimNumber(number)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        // The page shows 1.00 and starts with the agreement unticked.
        assertEquals("1.00", login.view<TextView>(R.id.tv_money).text.toString())
        assertFalse(login.view<CheckBox>(R.id.cb_agree_protocol).isChecked)
        // WeChat login asks for the agreement first (its links open the protocol pages), then finds no WeChat.
        click(login.view(R.id.scl_second_login))
        val agree = dialog()
        val links = (agree.findViewById<TextView>(R.id.agreementView).text as android.text.Spanned)
            .getSpans(0, 20, android.text.style.ClickableSpan::class.java)
        links[0].onClick(agree.findViewById(R.id.agreementView))
        assertTrue(next()!!.getStringExtra("Url")!!.endsWith("pages/protocol"))
        // Agreeing ticks the page's box and carries on with the WeChat login, which stops with the
        // not-installed toast.
        click(agree.findViewById(R.id.tvAgree))
        assertTrue(login.view<CheckBox>(R.id.cb_agree_protocol).isChecked)
        assertTrue(ShadowToast.showedToast("请先安装微信"))

        // Back on the carrier page cancels; the login page stays.
        click(login.view(R.id.dctv_first_login))
        // First carrier page: its back icon closes it without closing the login page.
        val first = open<CmccLoginActivity>(next())
        click(first.view(YdR.id.yd_iv_navigation))
        assertTrue(first.isFinishing && !login.isFinishing)
        click(login.view(R.id.dctv_first_login))
        val carrier = open<CmccLoginActivity>(next())
        // The carrier page masks the middle, so 13954999999 shows as 139****9999.
        assertEquals(number.take(3) + "****" + number.takeLast(4), carrier.view<EditText>(YdR.id.yd_et_number).text.toString())
        // Login with the privacy box unticked asks again through the app's agreement dialog.
        click(carrier.view(YdR.id.yd_btn_oauth))
        // Agreeing in the app's dialog ticks the carrier page's privacy box and goes on to log in.
        click(dialog().findViewById(R.id.tvAgree))
        assertTrue(carrier.view<CheckBox>(YdR.id.yd_cb_privacy).isChecked)
        waitFor("login") { ShadowToast.showedToast("登录成功") }
        assertTrue(carrier.isFinishing)
        // Success opens the main screen, and the backend stores the SIM number for the current
        // uid.
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        assertEquals(number, testing.Backend.server.user(Steps.uid())!!.phone)
    }

    /** SMS login, reached by the carrier page's other-number button; refusals and a wrong code. */
    @Test
    fun smsLogin() {
        Steps.config()
        QuickLogin.setSimNumber(phone())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        login.view<CheckBox>(R.id.cb_agree_protocol).isChecked = true
        click(login.view(R.id.dctv_first_login))
        val carrier = open<CmccLoginActivity>(next())
        click(Steps.withText(carrier, "使用其它号码登录"))
        // The other-number button closes the carrier page and starts the SMS page.
        assertTrue(carrier.isFinishing)

        val sms = open<BaseReplaceFragmentActivity>(next())
        assertTrue(sms.supportFragmentManager.fragments[0] is MessageVerificationFragment)
        val phoneEdit = sms.view<EditText>(R.id.etPhone)
        val codeEdit = sms.view<EditText>(R.id.etCode)
        val action = sms.view<TextView>(R.id.actionText)
        click(action)
        assertTrue(ShadowToast.showedToast("请输入手机号"))
        // A 7-digit number keeps the login button inactive even with a code typed.
        phoneEdit.setText("1390000")
        codeEdit.setText("0000")
        assertFalse(action.isActivated)
        // titleText is the get-code button; it rejects the short number.
        click(sms.view(R.id.titleText))
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"))
        val number = phone()
        phoneEdit.setText(number)
        assertTrue(action.isActivated)
        click(sms.view(R.id.titleText))
        // The code exists on the backend once sent; the button then counts down.
        waitFor("code") { testing.Backend.server.smsCode(number) != null }
        waitFor("countdown") { sms.view<TextView>(R.id.titleText).text.startsWith("重新获取(") }
        // Unticked agreement: the dialog, and cancel keeps the page.
        click(action)
        click(dialog().findViewById(R.id.tvCancel))
        assertFalse(sms.isFinishing)
        click(sms.view(R.id.cbAgree))
        val right = testing.Backend.server.smsCode(number)!!
        // Picks whichever of 0000 and 1111 differs from the real code, so this attempt always
        // fails.
        codeEdit.setText(if (right == "0000") "1111" else "0000")
        click(action)
        waitFor("refusal") { ShadowToast.showedToast("验证码错误") }
        assertFalse(sms.isFinishing)
        codeEdit.setText(right)
        click(action)
        waitFor("login") { sms.isFinishing }
        assertTrue(ShadowToast.showedToast("登录成功"))
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        assertEquals(number, testing.Backend.server.user(Steps.uid())!!.phone)
    }

    /** Without a SIM one-click verification falls back to binding the phone by SMS code; with one, the dialog-look carrier page offers it too. */
    @Test
    fun bindPhone() {
        Steps.config()
        // With no SIM, prefetchLogin goes straight to the SMS binding page.
        QuickLogin.setSimNumber(null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        YiDunAuthUtil.getInstance().prefetchLogin(host, true, "bind")
        idle()
        assertEquals(SMSVerificationFragment::class.java.name, next()!!.getStringExtra("fragment_class"))
        QuickLogin.setSimNumber(phone())
        YiDunAuthUtil.getInstance().prefetchLogin(host, true, "bind")
        idle()
        val carrier = open<CmccLoginActivity>(next())
        // withText throws when nothing matches, so this line checks the title is shown.
        Steps.withText(carrier, "温馨提示")
        click(Steps.withText(carrier, "其他手机认证"))
        assertTrue(carrier.isFinishing)
        val page = open<BaseReplaceFragmentActivity>(next())
        assertTrue(page.supportFragmentManager.fragments[0] is SMSVerificationFragment)
        val events = ArrayList<LoginSuccessEvent>()
        // Collects LoginSuccessEvent posts while registered, to check that binding posts exactly
        // one.
        val subscriber = object {
            @Subscribe
            fun on(e: LoginSuccessEvent) {
                events.add(e)
            }
        }
        EventBus.getDefault().register(subscriber)
        // Five digits are rejected before any code is sent.
        page.view<EditText>(R.id.etPhone).setText("12345")
        click(Steps.withText(page, "获取验证码"))
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"))
        val number = phone()
        page.view<EditText>(R.id.etPhone).setText(number)
        click(Steps.withText(page, "获取验证码"))
        waitFor("code") { testing.Backend.server.smsCode(number) != null }
        page.view<EditText>(R.id.etCode).setText(testing.Backend.server.smsCode(number))
        click(Steps.withText(page, "提交"))
        waitFor("bind") { page.isFinishing }
        EventBus.getDefault().unregister(subscriber)
        assertTrue(ShadowToast.showedToast("绑定手机号成功"))
        // The event carries the position passed to prefetchLogin.
        assertEquals("bind", events.single().position)
        assertEquals(number, testing.Backend.server.user(Steps.uid())!!.phone)
    }
}
