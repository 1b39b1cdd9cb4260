/*
 * Robolectric tests of the app's web pages and their JavaScript bridges: the VIP centre opened
 * from the pay scene, its exit retention, payments, and the retention popup after a cancelled one.
 * They also cover the logins the page can start and a protocol page. Results the app sends back to
 * a page arrive as javascript: URLs, so the tests read them from the web view's last loaded URL.
 * Bridges are fetched from the shadow WebView by the name they were registered under, and pages
 * are followed through the intents the app starts.
 */
package account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.jsinterface.QuickLoginJsInterface
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.brivalio.v.show.ui.dialog.LimitedTimeDialog
import com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog
import com.brivalio.v.show.ui.dialog.TwoForOneDialog
import com.brivalio.v.show.web.NormalWebActivity
import com.brivalio.v.show.web.interfaces.AndroidPayJsInterface
import com.brivalio.v.show.web.interfaces.GoBackJsInterface
import com.brivalio.v.show.web.interfaces.LoginJsInterface
import com.brivalio.v.show.wxapi.WXEntryActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.ui.CmccLoginActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.netease.nis.quicklogin.R as YdR
import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import account.Steps.click
import account.Steps.idle
import account.Steps.next
import account.Steps.open
import account.Steps.waitFor
import unnamed.PayCallback
import unnamed.PayUtil

@RunWith(RobolectricTestRunner::class)
class WebTest {
    /**
     * Clears the simulated SIM after each test, since pageLogins sets one.
     */
    @After
    fun noSim() = QuickLogin.setSimNumber(null)

    private fun web(activity: Activity): WebView {
        // Depth-first search of the view tree for the first WebView; the !! fails when the page
        // has none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    private inline fun <reified T> bridge(web: WebView, name: String) = shadowOf(web).getJavascriptInterface(name) as T

    /** The popup in front, if a dialog is showing. */
    private fun popup(): BasePopupView? {
        // Only a dialog still showing counts; its decor view is searched for the XPopup view.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        fun find(v: View): BasePopupView? = v as? BasePopupView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(dialog.window!!.decorView)
    }

    /** What the page was last told through javascript: URLs. */
    private fun js(web: WebView) = shadowOf(web).lastLoadedUrl

    private fun vipCentre(): WebViewActivityNew {
        // actionType 3 comes back in the page URL as action_type=3; the throwaway host activity
        // only starts the page.
        ProtocolNavigator.openPayScene(Robolectric.buildActivity(Activity::class.java).setup().get(), actionType = 3)
        return open(next())
    }

    /** The VIP centre from the pay scene; exit retention once; a payment ends unpaid. */
    @Test
    fun vipCentrePaysUnpaid() {
        Steps.config()
        var bought: Boolean? = null
        // bought is what the backend says: any paid order for this uid. The wait makes sure the
        // app's own answer has arrived and agrees.
        ConfigGet.requestHasBuyGoods()
        testing.Backend.server.orders().any { it.uid == Steps.uid() && it.paid }.let { bought = it }
        waitFor("settings") { ConfigGet.getHasBuyGoods() == bought }
        val page = vipCentre()
        val web = web(page)
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("pages/vip?uid=${Steps.uid()}&action_type=3"))
        for (name in listOf("android", "androidLogin", "androidPay", "androidEvent")) assertNotNull(shadowOf(web).getJavascriptInterface(name))
        // setUmengPoint records the event in Analytics.events under an event: prefix.
        bridge<com.brivalio.v.show.web.interfaces.AndroidEventJsInterface>(web, "androidEvent").setUmengPoint("vip_show")
        assertTrue("event:vip_show" in unnamed.Analytics.events)

        // Exit retention: the limited-time offer once (unless this user has bought before), then the page closes.
        val pager = bridge<GoBackJsInterface>(web, "android")
        // First back: a user who never bought gets the limited-time offer and the page stays; a
        // buyer leaves at once.
        pager.back()
        idle()
        assertEquals(!bought!!, popup() is LimitedTimeDialog)
        assertEquals(bought, page.isFinishing)
        // The offer shows only once: after dismissing it, back closes the page.
        if (!bought!!) {
            popup()!!.dismiss()
            pager.back()
            idle()
            assertTrue(page.isFinishing)
        }

        val again = vipCentre()
        val web2 = web(again)
        val vipUrl = js(web2)
        val before = testing.Backend.server.orders().size
        // With third argument 1 the result says wx; with no WeChat installed the page hears state
        // -1, yet the backend has already created the order.
        bridge<AndroidPayJsInterface>(web2, "androidPay").startPay("29.90", "2", 1, "", 3, 1)
        waitFor("order") { js(web2).startsWith("javascript:payResult(") }
        assertEquals("javascript:payResult('{\"type\":\"wx\",\"state\":-1,\"errorMsg\":\"未安装微信\"}')", js(web2))
        // Exactly one new order, unpaid, for goods type 2 from the second argument.
        val order = testing.Backend.server.orders().drop(before).single()
        assertFalse(order.paid)
        assertEquals(2, order.goods.type)
        // The back icon walks the page history; having started a payment, leaving asks nothing.
        shadowOf(web2).pushEntryToHistory(vipUrl)
        shadowOf(web2).pushEntryToHistory("$vipUrl#2")
        click(again.findViewById(com.brivalio.v.show.R.id.btn_back))
        assertEquals(1, shadowOf(web2).goBackInvocations)
        assertFalse(again.isFinishing)
        // After a payment attempt, bridge back closes the page with no retention popup.
        bridge<GoBackJsInterface>(web2, "android").back()
        idle()
        assertTrue(again.isFinishing)
    }

    /** A payment the pay app reports cancelled tells the page, then offers the retention popup for its kind. */
    @Test
    fun payCancelRetention() {
        Steps.config()
        // A last startPay argument of 1 leads to OnlyThisTimeDialog, and 0 leads to
        // TwoForOneDialog.
        for ((agreement, dialog) in listOf(1 to OnlyThisTimeDialog::class.java, 0 to TwoForOneDialog::class.java)) {
            val page = vipCentre()
            val web = web(page)
            val pay = bridge<AndroidPayJsInterface>(web, "androidPay")
            // Third argument 2 gives a result typed zfb.
            pay.startPay("29.90", "2", 2, "", 3, agreement)
            waitFor("order") { js(web).startsWith("javascript:payResult(") }
            // The pay app's answer, delivered by the test: cancelled.
            val util = AndroidPayJsInterface::class.java.getDeclaredField("payUtils").apply { isAccessible = true }.get(pay)
            val callback = PayUtil::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(util) as PayCallback
            callback.onPayCancel("", 2)
            idle()
            // A cancel reaches the page as state 0 with an empty errorMsg.
            assertEquals("javascript:payResult('{\"type\":\"zfb\",\"state\":0,\"errorMsg\":\"\"}')", js(web))
            assertTrue(dialog.isInstance(popup()))
            // Dismissed so the next variant's popup is the one found.
            popup()!!.dismiss()
            idle()
        }
    }

    /** The page's WeChat login reaches the backend and loginResult comes back; one-click login without a SIM opens the SMS page. */
    @Test
    fun pageLogins() {
        Steps.config()
        val page = vipCentre()
        val web = web(page)
        val login = bridge<QuickLoginJsInterface>(web, "androidLogin")
        // wxLogin only toasts here, but the entry activity below still routes answers carrying the
        // bridge's state back to this page.
        login.wxLogin()
        idle()
        assertTrue(ShadowToast.showedToast("请先安装微信"))
        // WeChat's answers to its entry activity: cancelled, then a code.
        val wechat = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        wechat.onResp(SendAuth.Resp().apply { state = login.login_wxlogin_state; errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        idle()
        // ERR_USER_CANCEL arrives as errorCode -2 with isSuccess false.
        assertTrue(js(web).contains("\"isSuccess\":false,\"errorCode\":\"-2\""))
        // nanoTime keeps the openId new each run, so the backend links it to this uid.
        val openId = "wx" + System.nanoTime()
        val code = testing.Backend.server.issueWechatCode(openId)
        wechat.onResp(SendAuth.Resp().apply { state = login.login_wxlogin_state; this.code = code })
        waitFor("wechat") { js(web).contains("\"isSuccess\":true") }
        assertTrue(js(web).startsWith("javascript:loginResult('{\"type\":\"wx\""))
        assertEquals(openId, testing.Backend.server.user(Steps.uid())!!.wxOpenId)

        login.zfbLogin()
        // Alipay's SDK finds no Alipay here and refuses; the page hears it.
        waitFor("alipay") { js(web).startsWith("javascript:loginResult('{\"type\":\"zfb\",\"isSuccess\":false,\"errorCode\":\"-1\"") }

        val tm = page.getSystemService(android.telephony.TelephonyManager::class.java)
        // With no SIM, quickLogin sends the user to the SMS page and closes the VIP page.
        shadowOf(tm).setSimState(android.telephony.TelephonyManager.SIM_STATE_ABSENT)
        login.quickLogin()
        idle()
        val sms = next()!!
        assertEquals(BaseReplaceFragmentActivity::class.java.name, sms.component!!.className)
        assertTrue(page.isFinishing)

        // With a SIM and the phone permission it goes through the carrier page and logs in.
        val number = "137" + (10000000 + System.nanoTime() % 89999999)
        QuickLogin.setSimNumber(number)
        shadowOf(tm).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY)
        // A ready SIM plus both phone permissions let quickLogin take the carrier path.
        shadowOf(page.application).grantPermissions(android.Manifest.permission.READ_PHONE_NUMBERS, android.Manifest.permission.READ_PHONE_STATE)
        val page2 = vipCentre()
        // Runs a second of main-looper work on the new page before logging in.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        bridge<QuickLoginJsInterface>(web(page2), "androidLogin").quickLogin()
        idle()
        val carrier = open<CmccLoginActivity>(next())
        // Ticked beforehand, so no agreement dialog comes up.
        carrier.findViewById<CheckBox>(YdR.id.yd_cb_privacy).isChecked = true
        click(carrier.findViewById(YdR.id.yd_btn_oauth))
        waitFor("login") { ShadowToast.showedToast("登录成功") }
        assertEquals(number, testing.Backend.server.user(Steps.uid())!!.phone)
    }

    /** A protocol page with the back and saved-login bridges. */
    @Test
    fun protocolPage() {
        Steps.config()
        ProtocolNavigator.openMemberProtocol(Robolectric.buildActivity(Activity::class.java).setup().get())
        val page = open<NormalWebActivity>(next())
        val web = web(page)
        // The member protocol opens in NormalWebActivity at the VIP protocol URL, with its header
        // shown.
        assertEquals(ConfigGet.getVipProtocolUrl(), shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.findViewById<View>(com.brivalio.v.show.R.id.header_lay).visibility)
        assertTrue(shadowOf(web).getJavascriptInterface("androidLogin") is LoginJsInterface)
        val nav = bridge<GoBackJsInterface>(web, "android")
        // The android bridge hands the page protocol_url and conceal_url from config.
        assertEquals(unnamed.ShortPlayConfigHolder.config.protocol_url, nav.protocolUrl())
        assertEquals(unnamed.ShortPlayConfigHolder.config.conceal_url, nav.concealUrl())
        shadowOf(web).pushEntryToHistory(ConfigGet.getVipProtocolUrl())
        shadowOf(web).pushEntryToHistory(nav.concealUrl())
        // The back icon walks the history once while there is one; the system back then closes the
        // page.
        click(page.findViewById(com.brivalio.v.show.R.id.btn_back))
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
        page.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(page.isFinishing)
    }
}
