/*
 * Robolectric tests of the ad-free entry view, its dialogs, the flash sale and the VIP banner,
 * built on Vip's main screen and VideoShowUtil's daily counters and ad-free countdown. freshDay
 * runs both before and after each test. It resets three daily counters and, if an ad-free window
 * is running, restarts the countdown at 1 and idles a second of looper clock, so no window carries
 * into another test. Tests wait on backend-driven text with Vip.idleUntil, then jump the looper
 * clock to move past time windows.
 */
package vip

import android.os.Looper
import android.view.ViewGroup
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.dialog.MkggDialog
import com.brivalio.v.show.ui.view.MkggView
import com.brivalio.v.show.ui.view.VipActiveChannelView
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSquareFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.drama.PaySceneId
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivalio.v.utils.VideoShowUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SplashPrefs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdFreeTest {
    @Before
    @After
    fun freshDay() {
        // Counters are reset by their key suffix; flashSaleAfterUnlocksUntilDeclined raises two of
        // them.
        listOf("_NUM_UNLOCK_MKGG", "_NUM_MEMBER_MIAOSHA_DIALOG_SHOW", "_NUM_NO_SHOW_AGAGIN").forEach(VideoShowUtil::resetDailyCount)
        if (VideoShowUtil.inVipTime) VideoShowUtil.startCountDown(1, false).also { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) }
    }

    /**
     * Adds a new MkggView to the main screen's content view and waits a second before it is used.
     */
    private fun entry(): MkggView {
        val main = Vip.main()
        val view = MkggView(main, null)
        main.findViewById<ViewGroup>(android.R.id.content).addView(view)
        Vip.idleUntil(1) { false }
        return view
    }

    /** A rewarded video opens a 30-minute ad-free window; the entry counts down, no interstitial meanwhile, ads come back after. */
    @Test
    fun rewardedVideoGivesAdFreeWindow() {
        val view = entry()
        assertEquals("免看广告\n清爽体验", view.tvText.text.toString())
        view.ivImg.performClick()
        // The cast throws ClassCastException if the tap opened something other than an MkggDialog.
        val dialog = view.mkggDialog as MkggDialog
        assertTrue(Vip.idleUntil { dialog.dataBinding.activeVipText.text.toString() == "9.90元\n开通" })
        assertEquals("30分钟广告特权", dialog.dataBinding.titleText.text.toString())
        dialog.dataBinding.btnGet.performClick()
        assertTrue(Vip.idleUntil { VideoShowUtil.inVipTime && dialog.isDismiss })
        // 30 × 60 000 = 1 800 000 ms stored as the ad-free duration.
        assertEquals(30 * 60_000L, SplashPrefs.getLong("KEY_DRAMA_NO_AD_DURATION"))
        assertTrue(Vip.idleUntil { view.tvText.text.endsWith("后\n恢复广告") && Vip.toast() == "恭喜获得奖励\n30:00后恢复广告" })
        view.ivImg.performClick()
        // A second tap reuses the dialog instance from the first.
        assertSame(dialog, view.mkggDialog)
        // Raises the ad count to a multiple of 3, the point at which the interstitial check passes
        // once the window is over.
        while (VideoShowUtil.getLookAdNum() % 3 != 0) VideoShowUtil.saveAdNumPlus1()
        assertFalse(VideoShowUtil.isShowInterFullAdOfUnPay())

        // 31 minutes of looper clock runs past the 30-minute window by one minute.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.MINUTES)
        assertFalse(VideoShowUtil.inVipTime)
        assertEquals("免看广告\n清爽体验", view.tvText.text.toString())
        assertTrue(VideoShowUtil.isShowInterFullAdOfUnPay())
    }

    /** After two ad-free unlocks a tap offers the flash sale; "don't show again" stops it today; old days' counters are purged. */
    @Test
    fun flashSaleAfterUnlocksUntilDeclined() {
        val view = entry()
        // Two unlocks recorded for today make the entry offer the flash sale on its next tap.
        repeat(2) { VideoShowUtil.plusDailyRecord("_NUM_UNLOCK_MKGG") }
        assertTrue(VideoShowUtil.isMkggShowMiaosha)
        view.ivImg.performClick()
        val spike = view.memberMiaoshaDialog as MemberSpikeDialog
        Vip.idleUntil(1) { false }
        assertEquals("价格直降\n50%,最低只需\n6.90元", spike.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        // The flash sale is tagged with action type 2, the same value the banner's VIP-centre URL
        // carries.
        assertEquals(2, VideoShowUtil.getMemberDialogActionType())
        // The popup is 90% of the screen width, truncated by toInt; for example a 1080-pixel
        // screen gives 972.
        assertEquals((unnamed.ScreenUtil.getScreenWidth(spike.context) * 0.9f).toInt(), spike.popupContentView.width)
        // Declining closes the flash sale, leaves an MkggDialog as the entry's dialog, and counts
        // one "don't show again" for today.
        spike.findViewById<android.view.View>(R.id.tv_no_again_tip).performClick()
        assertTrue(spike.isDismiss && view.mkggDialog is MkggDialog)
        assertFalse(VideoShowUtil.isMkggShowMiaosha)

        // A counter stored under a key dated to another day, in the "<date>_Day_" + suffix form,
        // which refreshConfig removes.
        SplashPrefs.putInt("2020-01-01_Day__NUM_UNLOCK_MKGG", 5)
        VideoShowUtil.refreshConfig()
        assertFalse("2020-01-01_Day__NUM_UNLOCK_MKGG" in SplashPrefs.getAllKeys())
        assertEquals(1, VideoShowUtil.getDailyCount("_NUM_NO_SHOW_AGAGIN"))
    }

    /** Back on the home tab, the VIP banner offers the backend's lowest price; once the flash sale has been shown today it turns into the flash-sale card counting down to midnight, which opens the VIP centre. */
    @Test
    fun vipBannerNormalThenFlashSale() {
        // Opens on the fifth tab, then switches to the home tab, so the banner binds on arrival.
        val main = Vip.main(R.id.navigation_fifth)
        Vip.idleUntil(1) { false }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_main
        val banner = main.findViewById<VipActiveChannelView>(R.id.vipActiveChannelView)
        assertTrue(Vip.idleUntil { banner.isShown && banner.dataBinding.btnVipActive.text.toString() == "9.90元开通" })
        assertTrue(banner.dataBinding.layoutNormalVip.isShown && !banner.dataBinding.layoutMiaoshaVip.isShown)
        // Counting one flash-sale display today switches the banner to its flash-sale card on the
        // next refresh.
        VideoShowUtil.plusDailyRecord("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
        (main.supportFragmentManager.fragments.first() as DPDramaSquareFragment).refreshVipBanner()
        // Two-digit hours, minutes and seconds, the shape of a countdown to midnight.
        assertTrue(Vip.idleUntil { banner.dataBinding.tvTime.text.matches(Regex("\\d\\d时\\d\\d分\\d\\d秒后结束")) })
        assertTrue(banner.dataBinding.layoutMiaoshaVip.isShown && !banner.dataBinding.layoutNormalVip.isShown)
        assertEquals("直降50%", banner.dataBinding.tvMiaoshaDiscountRatio.text.toString())
        banner.dataBinding.btnMiaosha.performClick()
        val pay = shadowOf(main.application).nextStartedActivity
        // The VIP-centre URL carries the user's uid and action_type=2, and is paid under the TYPE8
        // scene.
        assertEquals(testing.Backend.server.baseUrl + "pages/vip?uid=" + Vip.user().uid + "&action_type=2", pay.getStringExtra("Url"))
        assertEquals(PaySceneId.TYPE8.sceneId, pay.getIntExtra("sceneId", -1))
        // The screen closing stops the countdown.
        main.supportFragmentManager.beginTransaction().remove(main.supportFragmentManager.fragments.first()).commitNow()
        assertNull(banner.timer)
    }
}
