package vip

import android.widget.TextView
import com.brivalio.v.show.R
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ShortPlayConfigHolder

@RunWith(RobolectricTestRunner::class)
class OffersTest {
    private fun orders() = testing.Backend.server.orders().filter { it.uid == Vip.user().uid }

    /** Jobs 22-25: each offer shows the backend's price, its pay makes an order that stays unpaid, the user stays a non-member. */
    @Test
    fun offersPayButOrdersStayUnpaid() {
        val main = Vip.main()
        val fragment = main.supportFragmentManager.fragments.first()
        val offers = listOf<Triple<BasePopupView, () -> CharSequence?, String>>(
            LimitedTimeDialog(main, fragment).let { d -> Triple(d, { d.dataBinding?.priceView?.text }, "29.90元") },
            OnlyThisTimeDialog(main, fragment).let { d -> Triple(d, { d.dataBinding?.memberPrice?.text }, "19.90元") },
            TwoForOneDialog(main, fragment, 2).let { d -> Triple(d, { d.dataBinding.btnPay.text }, "29.90元") },
            MemberRenewGuideDialog(fragment, main, 1).let { d -> Triple(d, { d.databinding.price.text }, "10.00") }
        )
        offers.forEachIndexed { i, (popup, text, price) ->
            XPopup.Builder(main).asCustom(popup).show()
            assertTrue(Vip.idleUntil { text()?.toString() == price })
            (if (popup is MemberRenewGuideDialog) popup.databinding.btnUnlock else popup.findViewById<TextView>(R.id.btnPay)).performClick()
            assertTrue(Vip.idleUntil { Vip.toast() == "未安装微信" && orders().size == i + 1 })
            ShadowToast.reset()
            assertTrue(popup.isShow)
            popup.dismiss()
        }
        assertEquals(listOf(2990, 1990, 2990, 2990), orders().map { it.money })
        assertTrue(orders().none { it.paid })
        assertFalse(Vip.user().isMember())
        assertEquals(0, ShortPlayConfigHolder.instance.short_play_config.is_member)
    }

    /** Jobs 20/26/27/28: the new-user guide confirms the rules and pays by Alipay, unpaid; once the order is paid the Mine page shows a member who can cancel auto-renew. */
    @Test
    fun newUserGuideThenPaidMemberUnsubscribes() {
        val main = Vip.main()
        val guide = NewUserGuideDialog(main, main.supportFragmentManager.fragments.first())
        XPopup.Builder(main).asCustom(guide).show()
        assertTrue(Vip.idleUntil { guide.dataBinding.unlockText.text.toString() == "6.90" })
        guide.dataBinding.btnUnlock.performClick()
        assertTrue(Vip.idleUntil { Vip.dialog().window!!.decorView.findViewById<TextView>(R.id.btnConfirm) != null })
        Vip.popup().findViewById<TextView>(R.id.btnConfirm).performClick()
        assertTrue(Vip.idleUntil { Vip.toast() == "未安装支付宝" })
        val order = orders().single()
        assertFalse(order.paid || Vip.user().isMember())

        assertTrue(testing.Backend.server.markPaid(order.no))
        assertTrue(Vip.user().isMember() && Vip.user().subscribed)
        guide.dismiss()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_fifth
        val rv = main.findViewById<RecyclerView>(R.id.rvList)
        assertTrue(Vip.idleUntil { main.findViewById<TextView>(R.id.btnMember).text == "会员权益" && rv.findViewHolderForAdapterPosition(4) != null })
        Vip.clickRow(rv, "取消订阅")
        Vip.popup().findViewById<TextView>(R.id.tv_confirm).performClick()
        assertTrue(Vip.idleUntil { Vip.toast() == "取消订阅成功\n到期后不再自动续费" })
        assertFalse(Vip.user().subscribed)
        assertTrue(Vip.idleUntil { (0 until rv.adapter!!.itemCount).none { Vip.rowText(rv, it) == "取消订阅" } })
    }
}
