/*
 * Drives the Kuaishou SDK drama channel: the home tab, the detail page it opens, the episode page
 * inside it, and the unlock dialog and pay paths. openChannel() goes from the home page to the
 * detail activity, checking along the way that the member card and the banner show for the right
 * kind of user. Tests tap episode labels and read texts to tell playing from locked. They pay by
 * creating an order through the app, marking it paid on the backend, and either reopening the
 * channel or delivering the pay result to the pay page's callback.
 */
package browse

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.ksDrama.KsDramaDetailFragment
import com.brivalio.v.show.ui.fragment.ksDrama.KsDramaHomeFragment
import com.brivalio.v.show.ui.fragment.ksDrama.dialog.KsUnlockDialog
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaKsFragment
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.brivalio.v.show.web.interfaces.AndroidPayJsInterface
import com.kwad.sdk.api.KsAdSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PayCallback
import unnamed.PayUtil
import unnamed.ReloadManager

@RunWith(RobolectricTestRunner::class)
class KsDramaTest {
    private fun texts(f: Fragment) = Browse.texts(f.requireView())

    private fun click(f: Fragment, text: String) = Browse.click(f.requireView(), text)

    /** The SDK's episode page shown in the detail page's container. */
    private fun episodes(detail: Fragment) = detail.childFragmentManager.findFragmentById(R.id.flContainer)!!

    /** Opens the home tab, waits for the member state, taps the channel and opens the detail page it asks for. */
    private fun openChannel(member: Boolean): Pair<View, Fragment> {
        val home = Browse.show(KsDramaHomeFragment()).second
        val card = home.requireView().findViewById<View>(R.id.layoutOpen)
        // Waits for both the loaded VIP info and the card visibility, because the card can still
        // be hidden before the info arrives.
        Browse.waitFor { (card.visibility == View.VISIBLE) == member && home.mViewModel.vipInfo.value != null }
        val banner = home.requireView().findViewById<View>(R.id.ksDramaBanner)
        assertEquals(!member, banner.visibility == View.VISIBLE)
        // The channel entry is tapped by its title text inside the home's own container fragment.
        click(home.childFragmentManager.findFragmentById(R.id.flContainer)!!, "山河故人（共6集）")
        val intent = Browse.next()!!
        assertEquals(KsDramaDetailFragment::class.java.name, intent.getStringExtra("fragment_class"))
        // The detail page is opened from the captured intent, so it runs the way the app would
        // start it.
        val detail = Browse.open(intent).supportFragmentManager.fragments.first()
        return home.requireView() to detail
    }

    /**
     * A non-member sees the price banner (it opens the pay page); in the detail page the free episodes play,
     * a locked one is stopped with the unlock dialog, and closing it reports the reward as failed.
     */
    @Test
    fun nonMemberIsStoppedAtLockedEpisode() {
        Browse.user()
        val (home, detail) = openChannel(member = false)
        val page = episodes(detail)
        Browse.waitFor { "正在播放 第1集" in texts(page) }
        click(page, "第2集")
        // Episode 2 plays at once, with no dialog.
        assertTrue("正在播放 第2集" in texts(page))
        // Each episode start is recorded on the backend under the drama's tube id.
        Browse.waitFor { testing.Backend.server.user(ReloadManager.getInstance().readUid()!!)!!.history["7"] == 1 }
        assertTrue(Browse.popups().isEmpty())

        click(page, "第3集")
        // single() fails the test unless exactly one popup, the unlock dialog, is showing.
        val dialog = Browse.popups().single() as KsUnlockDialog
        assertTrue("第3集 未解锁" in texts(page))
        dialog.databinding.ivClose.performClick()
        Browse.idle()
        assertTrue(Browse.popups().isEmpty())
        // Closing the dialog leaves the episode locked.
        assertTrue("第3集 未解锁" in texts(page))

        home.findViewById<View>(R.id.ksDramaBanner).performClick()
        // The -1 default makes the test fail when the pay page intent lacks sceneId. It must carry
        // 18.
        assertEquals(18, Browse.next()!!.getIntExtra("sceneId", -1))
    }

    /** After an order is paid the home shows the VIP card, and locked episodes play without the dialog. */
    @Test
    fun memberIsNotStopped() {
        Browse.user()
        val (_, detail) = openChannel(member = false)
        val page = episodes(detail)
        click(page, "第4集")
        val dialog = Browse.popups().single() as KsUnlockDialog
        // The unlock button is only tapped once the dialog has its VIP goods loaded.
        Browse.waitFor { dialog.ksDramaVipGoodsBean != null }
        dialog.databinding.btnUnlock.performClick()
        Browse.idle()
        // The unlock tap opens a second popup on top, so its confirm button is taken from the last
        // popup.
        Browse.popups().last().findViewById<View>(R.id.btnConfirm).performClick()
        val uid = ReloadManager.getInstance().readUid()
        val backend = testing.Backend.start()
        Browse.waitFor { backend.orders().any { it.uid == uid } }
        // The order exists but is not yet paid, so episode 4 stays locked.
        assertTrue("第4集 未解锁" in texts(page))
        dialog.databinding.ivClose.performClick()
        // The newest order of this user is the one marked paid.
        backend.markPaid(backend.orders().last { it.uid == uid }.no)

        val (home, again) = openChannel(member = true)
        // The expected date is the backend's memberUntil milliseconds turned into a local date in
        // the system zone, after the "有效期至" prefix, e.g. a memberUntil in the system zone's
        // calendar day of a given date shows that date in ISO form.
        assertEquals("有效期至" + backend.user(uid!!)!!.let { u ->
            java.time.Instant.ofEpochMilli(u.memberUntil).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()
        }, home.findViewById<TextView>(R.id.validDateText).text.toString())
        // The member card shows the user's uid as its id text.
        assertEquals(uid, home.findViewById<TextView>(R.id.idText).text.toString())
        val page2 = episodes(again)
        click(page2, "第5集")
        assertTrue("正在播放 第5集" in texts(page2))
        assertTrue(Browse.popups().isEmpty())
    }

    /** A payment on the pay page that "other recharge" opens closes the unlock dialog, and the locked episode plays. */
    @Test
    fun payPageUnlocksTheEpisode() {
        Browse.user()
        val (_, detail) = openChannel(member = false)
        val page = episodes(detail)
        click(page, "第3集")
        (Browse.popups().single() as KsUnlockDialog).databinding.tvUnlock.performClick()
        val payPage = Robolectric.buildActivity(WebViewActivityNew::class.java, Browse.next()).setup().get()
        // Searches depth-first for the first WebView under a view, giving null when there is none.
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        // Takes the object the pay page registered on its WebView under the name "androidPay", the
        // same one a page script would call.
        val pay = shadowOf(web(payPage.window.decorView)!!).getJavascriptInterface("androidPay") as AndroidPayJsInterface
        pay.startPay("29.90", "2", 2, "", 17, 0)
        val uid = ReloadManager.getInstance().readUid()
        val backend = testing.Backend.start()
        Browse.waitFor { backend.orders().any { it.uid == uid } }
        // The order is created before any payment result arrives, and episode 3 stays locked until
        // then.
        assertTrue("第3集 未解锁" in texts(page))
        backend.markPaid(backend.orders().last { it.uid == uid }.no)
        // The pay app's answer, delivered by the test: paid.
        val util = AndroidPayJsInterface::class.java.getDeclaredField("payUtils").apply { isAccessible = true }.get(pay)
        (PayUtil::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(util) as PayCallback).onPaySuccess("", 2)
        Browse.idle()
        assertTrue(Browse.popups().isEmpty())
        // The paid result closes the dialog and plays the episode that was locked.
        assertTrue("正在播放 第3集" in texts(page))
    }

    /** The theme page puts the SDK in its night theme. */
    @Test
    fun themePageSetsTheme() {
        Browse.user()
        // The theme is reset to 0 first, so the 1 read afterwards can only come from showing the
        // page.
        KsAdSDK.setThemeMode(0)
        Browse.show(DPDramaKsFragment())
        assertEquals(1, KsAdSDK.themeMode)
    }
}
