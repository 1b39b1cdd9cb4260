/*
 * Drives the app's VIP offers end to end under Robolectric against the test backend, each test
 * starting from Vip.main(). Each test shows a popup through XPopup, waits with Vip.idleUntil for
 * text or toasts the backend drives, clicks pay, then reads the orders the backend recorded for
 * the current uid. No payment app ever completes a payment. The tests see a "not installed" toast,
 * hand WeChat answers to WXPayEntryActivity themselves, or mark an order paid on the backend
 * directly. Membership is checked in two places: the backend user, and the app's own
 * ShortPlayConfigHolder.is_member.
 */
package vip

import android.widget.TextView
import com.brivalio.v.show.R
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.dialog.LimitedTimeDialog
import com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog
import com.brivalio.v.show.ui.dialog.NewUserGuideDialog
import com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog
import com.brivalio.v.show.ui.dialog.TwoForOneDialog
import com.brivalio.v.show.ui.dialog.VipRechargeRuleDialog
import com.lxj.xpopup.XPopup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.Manifest
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import com.brivalio.v.show.ui.util.VipHelper
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.R as YdR
import com.netease.nis.quicklogin.ui.CmccLoginActivity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.brivalio.v.show.ui.fragment.holder.DialogPayHolder
import com.brivalio.v.show.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ShortPlayConfigHolder

/**
 * Robolectric runs the real activities, dialogs and toasts in the JVM, so views can be clicked and
 * read directly.
 */
@RunWith(RobolectricTestRunner::class)
class OffersTest {
    /**
     * Re-reads the backend on every call, so sizes and paid flags are current. Filtering by uid
     * keeps out orders that earlier tests or users left behind.
     */
    private fun orders() = testing.Backend.server.orders().filter { it.uid == Vip.user().uid }

    /** Each offer shows the backend's price, its pay makes an order that stays unpaid, the user stays a non-member. */
    @Test
    fun offersPayButOrdersStayUnpaid() {
        val main = Vip.main()
        val fragment = main.supportFragmentManager.fragments.first()
        // Each entry holds a popup, a reader for the view that shows its price, and the expected
        // text. The readers are lambdas so they read the binding after the popup has been shown
        // and filled, not when the list is built.
        val offers = listOf<Triple<BasePopupView, () -> CharSequence?, String>>(
            LimitedTimeDialog(main, fragment).let { d -> Triple(d, { d.dataBinding?.priceView?.text }, "29.90元") },
            OnlyThisTimeDialog(main, fragment).let { d -> Triple(d, { d.dataBinding?.memberPrice?.text }, "19.90元") },
            TwoForOneDialog(main, fragment, 2).let { d -> Triple(d, { d.dataBinding.btnPay.text }, "29.90元") },
            MemberRenewGuideDialog(fragment, main, 1).let { d -> Triple(d, { d.databinding.price.text }, "10.00") }
        )
        // The renewal guide pays through btnUnlock in its binding, while the others use
        // R.id.btnPay. Each click must add one order: after the click for entry i the user has i +
        // 1 orders, even though WeChat is missing.
        offers.forEachIndexed { i, (popup, text, price) ->
            XPopup.Builder(main).asCustom(popup).show()
            assertTrue(Vip.idleUntil { text()?.toString() == price })
            (if (popup is MemberRenewGuideDialog) popup.databinding.btnUnlock else popup.findViewById<TextView>(R.id.btnPay)).performClick()
            assertTrue(Vip.idleUntil { Vip.toast() == "未安装微信" && orders().size == i + 1 })
            // The next offer ends in the same toast text, so without this reset its wait could
            // pass on the old toast.
            ShadowToast.reset()
            // A failed payment leaves the offer on screen.
            assertTrue(popup.isShow)
            popup.dismiss()
        }
        // Money is in cents, in list order. The renewal guide is charged 990 although the text
        // checked for it reads 10.00.
        assertEquals(listOf(2990, 1990, 2990, 990), orders().map { it.money })
        assertTrue(orders().none { it.paid })
        assertFalse(Vip.user().isMember())
        // The app-side flag stays 0 as well as the backend's.
        assertEquals(0, ShortPlayConfigHolder.instance.short_play_config.is_member)
    }

    /** The new-user guide confirms the rules and pays by Alipay, unpaid; once the order is paid the Mine page shows a member who opens the member centre, sees the renewal guide count down and can cancel auto-renew. */
    @Test
    fun newUserGuideThenPaidMemberUnsubscribes() {
        val main = Vip.main()
        val guide = NewUserGuideDialog(main, main.supportFragmentManager.fragments.first())
        XPopup.Builder(main).asCustom(guide).show()
        // The guide's unlock text comes from the backend, so the click waits until it shows 6.90.
        assertTrue(Vip.idleUntil { guide.dataBinding.unlockText.text.toString() == "6.90" })
        guide.dataBinding.btnUnlock.performClick()
        // Clicking unlock opens a rules dialog first. The wait ends once the latest dialog
        // contains btnConfirm, which is then clicked.
        assertTrue(Vip.idleUntil { Vip.dialog().window!!.decorView.findViewById<TextView>(R.id.btnConfirm) != null })
        Vip.popup().findViewById<TextView>(R.id.btnConfirm).performClick()
        assertTrue(Vip.idleUntil { Vip.toast() == "未安装支付宝" })
        // single() fails unless this user has exactly one order.
        val order = orders().single()
        assertFalse(order.paid || Vip.user().isMember())

        // Paying happens on the backend side only. The next line expects the user to be a
        // subscribed member as soon as markPaid returns.
        assertTrue(testing.Backend.server.markPaid(order.no))
        assertTrue(Vip.user().isMember() && Vip.user().subscribed)
        guide.dismiss()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_fifth
        val rv = main.findViewById<RecyclerView>(R.id.rvList)
        // The member button text shows the page has re-read the user as a member. Position 4 must
        // have a view holder because clickRow later needs laid-out rows.
        assertTrue(Vip.idleUntil { main.findViewById<TextView>(R.id.btnMember).text == "会员权益" && rv.findViewHolderForAdapterPosition(4) != null })
        assertEquals(1, ShortPlayConfigHolder.instance.short_play_config.is_member)
        main.findViewById<TextView>(R.id.btnMember).performClick()
        val centre = shadowOf(main.application).nextStartedActivity
        // The member centre opens as the backend's vip page for this uid, with action_type=1
        // appended.
        assertEquals(testing.Backend.server.baseUrl + "pages/vip?uid=" + Vip.user().uid + "&action_type=1", centre.getStringExtra("Url"))
        assertEquals(PaySceneId.TYPE9.sceneId, centre.getIntExtra("sceneId", -1))
        val expiring = MemberRenewGuideDialog(main.supportFragmentManager.fragments.first(), main, 2)
        XPopup.Builder(main).asCustom(expiring).show()
        // A renewal guide built with 2 shows a countdown; the test only checks that its text
        // begins with "167:".
        assertTrue(Vip.idleUntil { expiring.databinding.countdownTime.text.startsWith("167:") })
        expiring.dismiss()
        Vip.clickRow(rv, "取消订阅")
        Vip.popup().findViewById<TextView>(R.id.tv_confirm).performClick()
        // The cancel row's confirm dialog must produce the success toast, and the backend must
        // then drop the subscription.
        assertTrue(Vip.idleUntil { Vip.toast() == "取消订阅成功\n到期后不再自动续费" })
        assertFalse(Vip.user().subscribed)
        // Scans every adapter row through rowText, not only the bound ones, so an off-screen
        // cancel row would still fail the test.
        assertTrue(Vip.idleUntil { (0 until rv.adapter!!.itemCount).none { Vip.rowText(rv, it) == "取消订阅" } })
    }

    /** WeChat's answers to payments reach the waiting pay holder through WXPayEntryActivity (a failure as its order and reason); the order stays as the backend has it. */
    @Test
    fun wechatPayAnswerReachesTheWaitingHolder() {
        val main = Vip.main()
        // WeChat installed, as its SDK recognises it by its signing certificate.
        val wechatCert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(wechatCert)) })
        var paid: String? = null
        var failed: Pair<String?, String?>? = null
        // null is passed as the second argument. The listener keeps all its default methods, and
        // the callback only records what it is told.
        val holder = DialogPayHolder(main, null).apply {
            listener = object : DialogPayHolder.PopupListener {}
            callback = object : DialogPayHolder.PayCallback {
                override fun onPaySuccess(payId: String?, code: Int) { paid = payId }
                override fun onPayFail(payId: String?, message: String?, code: Int) { failed = payId to message }
            }
        }
        val params = DialogPayHolder.PayParams("29.90", "2", 1, null, PaySceneId.TYPE4.sceneId, 1, 0, DialogPayHolder.OrderApiType.Default)
        // Binding the params starts the order and the hand-off to WeChat.
        holder.bindParams(params)
        // The order goes to WeChat, which the app registers with first.
        assertTrue(Vip.idleUntil { shadowOf(main.application).broadcastIntents.any { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" } })
        val first = orders().single()
        // The activity is built and onResp is called by hand. errCode -1 is a failure, and extData
        // carries the order number so the holder can match the answer to its order.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = -1; errStr = "余额不足"; extData = first.no })
        assertEquals(first.no to "余额不足", failed)
        // The failure reason is also shown to the user as a toast.
        assertEquals("余额不足", Vip.toast())
        // Binding the same params again creates a second order rather than reusing the first.
        holder.bindParams(params)
        assertTrue(Vip.idleUntil { orders().size == 2 })
        val order = orders().last()
        // errCode 0 is success, which reports the order number to onPaySuccess.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0; extData = order.no })
        assertEquals(order.no, paid)
        // The success answer alone sets the app-side flag to 2, while the backend order below
        // stays unpaid.
        assertEquals(2, ShortPlayConfigHolder.instance.short_play_config.is_member)
        assertFalse(order.paid)
    }

    /** After paying, a user who must log in is logged in by the one-click login on the carrier page. */
    @Test
    fun quickLoginAfterPay() {
        val main = Vip.main()
        // The permissions the app asks for (the phone's, and the update's install) are declared.
        val declared = main.packageManager.getPackageInfo(main.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.containsAll(listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.REQUEST_INSTALL_PACKAGES)))
        // Builds an 11-digit number in the 139 range. nanoTime % 89999999 falls in 0..89999998,
        // and adding 10000000 keeps it at eight digits; for example nanoTime 123456789 gives
        // 33456790, then 43456790, so "13943456790". It changes between runs, so it is unlikely to
        // belong to an earlier account.
        val number = "139" + (10000000 + System.nanoTime() % 89999999)
        // This is the number the one-click login reports. It is set back to null at the end so
        // other tests don't see it.
        QuickLogin.setSimNumber(number)
        // The SIM must be ready and the phone-number permission granted before the one-click login
        // can take its path.
        shadowOf(main.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        val helper = VipHelper(main)
        // A condition that never holds just lets pending main-thread work run for one second; the
        // false result is ignored.
        Vip.idleUntil(1) { false }
        helper.quickLogin()
        Vip.idleUntil(1) { false }
        // Robolectric does not launch started activities, so the carrier page is built from the
        // intent the app started.
        val carrier = Robolectric.buildActivity(CmccLoginActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
        // The privacy box must be ticked before the login button takes effect.
        carrier.findViewById<CheckBox>(YdR.id.yd_cb_privacy).isChecked = true
        carrier.findViewById<View>(YdR.id.yd_btn_oauth).performClick()
        assertTrue(Vip.idleUntil { Vip.toast() == "登录成功" })
        // The backend user now holds the SIM's number.
        assertEquals(number, Vip.user().phone)
        QuickLogin.setSimNumber(null)
    }
}
