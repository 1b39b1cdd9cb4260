/*
 * Plays dramas in the detail fragment that Play.open launches and waits for. Results are checked
 * on the player and also on the backend's record of the user: history, unlocked episodes, unlocks
 * left and orders. Episodes are 0-based, and the label shows index plus one. Locked episodes are
 * opened through the unlock dialog found by Play.shown, and AdNet.fill decides whether a rewarded
 * ad loads. Each test boots a new user, and Play.forget runs after it.
 */
package play

import adnet.AdNet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.brivalio.v.show.R
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2
import com.brivalio.v.show.ui.dialog.VipRechargeRuleDialog
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.garrilix.common.event.PaySuccessEvent
import com.garrilix.mvvm.room.manager.DatabaseManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import play.Play.pager
import play.Play.waitFor

@RunWith(RobolectricTestRunner::class)
class DramaDetailTest {
    /** The next test, whoever's, starts as a new user. */
    @After
    fun forget() = Play.forget()

    /** Plays from the given episode, tells the backend and the history, goes on by itself, jumps, toggles and seeks on tap and drag, pauses. */
    @Test
    fun playsFromGivenEpisodeAndGoesOn() {
        // Two-second clips let the test wait past the end of one and see the next episode start by
        // itself.
        Play.boot(clipMs = 2000)
        val f = Play.open("c1003", 1)
        val p = pager(f)
        // history holds the last episode reported for each drama, 0-based, so 1 here is the
        // episode the drama was opened at.
        waitFor { p.videoView.isPlaying && Play.user().history["c1003"] == 1 }
        assertEquals(1, p.curViewPagerPos)
        assertEquals("第2集", f.requireView().findViewById<TextView>(R.id.episodeIndex).text.toString())
        waitFor { DatabaseManager.getInstance().historyDao().queryAll().any { it.dramaId == "c1003" } }
        // 2.5 s of looper time runs past the end of the 2 s clip.
        Play.idle(2500)
        waitFor { p.curViewPagerPos == 2 && p.videoView.isPlaying && Play.user().history["c1003"] == 2 }
        f.episodeFragment!!.playDrama(0)
        waitFor { p.curViewPagerPos == 0 && p.videoView.isPlaying }
        val controls = Play.page(f, 0).controlView
        controls.performClick()
        Play.idle()
        assertFalse(p.videoView.isPlaying)
        val bar = controls.findViewById<SeekBar>(com.garrilix.player.R.id.seekBar)
        // The seek bar's listener is driven by hand: start tracking, set progress, stop. Half of
        // max on a 2000 ms clip seeks to 1000 ms.
        controls.onStartTrackingTouch(bar)
        bar.progress = bar.max / 2
        controls.onStopTrackingTouch(bar)
        Play.idle()
        assertEquals(1000L, p.videoView.currentPosition)
        controls.performClick()
        Play.idle()
        assertTrue(p.videoView.isPlaying)
        f.episodeFragment!!.pause()
        Play.idle()
        assertFalse(p.videoView.isPlaying)
    }

    /** A locked episode waits for an unlock; a rewarded ad unlocks exactly it, the count left unlocks the next. */
    @Test
    fun lockedEpisodeOpensByAdThenByCountLeft() {
        Play.boot()
        val f = Play.open("c1004", 4)
        val p = pager(f)
        val first = Play.shown(NewDramaUnlockDialog2::class.java)
        assertFalse(p.videoView.isPlaying)
        // With no ad fill the ad click shows nothing and unlocks nothing. The finally block
        // restores fill even if the click throws, so later steps and tests get ads again.
        AdNet.fill = false
        try {
            first.mDatabinding.tvAd.performClick()
            Play.idle(500)
        } finally {
            AdNet.fill = true
        }
        assertTrue(Play.user().unlockedOf("c1004").isEmpty())
        assertNull(Play.popup(NewDramaUnlockDialog2::class.java))
        // Tapping the locked page brings the unlock dialog up again.
        Play.page(f, 4).controlView.performClick()
        val again = Play.shown(NewDramaUnlockDialog2::class.java)
        assertFalse(p.videoView.isPlaying)
        again.mDatabinding.tvAd.performClick()
        waitFor { p.videoView.isPlaying && Play.user().history["c1004"] == 4 }
        // The ad unlocks exactly episode 4 and leaves the drama a count of 1, which episode 5 then
        // uses up.
        assertEquals(setOf(4), Play.user().unlockedOf("c1004"))
        assertEquals(1, Play.user().unlocksLeft["c1004"])
        f.episodeFragment!!.playDrama(5)
        waitFor { Play.user().history["c1004"] == 5 }
        assertEquals(setOf(4, 5), Play.user().unlockedOf("c1004"))
        f.episodeFragment!!.playDrama(6)
        // With no count left, episode 6 shows the dialog for index 6 and stays locked, and history
        // stays at 5.
        waitFor { Play.popup(NewDramaUnlockDialog2::class.java)?.params?.episodeIndex == 6 }
        Play.idle(500)
        assertEquals(setOf(4, 5), Play.user().unlockedOf("c1004"))
        assertEquals(5, Play.user().history["c1004"])
    }

    /**
     * Subscribing in the unlock dialog orders the member offer; the pay app can't pay, so the order stays
     * unpaid and the episode locked, as after "other ways" (the pay page), until a payment (the test's) is reported: then the episode plays.
     */
    @Test
    fun payingLeavesAnUnpaidOrderAndTheEpisodeLocked() {
        val uid = Play.boot()
        val f = Play.open("c1005", 5)
        // "Other ways" starts the pay web page with scene TYPE6 and the drama id at the end of its
        // URL.
        Play.shown(NewDramaUnlockDialog2::class.java).mDatabinding.tvOther.performClick()
        val payPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivityNew::class.java.name, payPage.component!!.className)
        assertEquals(PaySceneId.TYPE6.sceneId, payPage.getIntExtra("sceneId", 0))
        assertTrue(payPage.getStringExtra("Url")!!.endsWith("compilationsId=c1005"))
        Play.page(f, 5).controlView.performClick()
        // dataBean stays null until the dialog's offer data arrives, so subscribe is clicked only
        // after that.
        waitFor { Play.popup(NewDramaUnlockDialog2::class.java)?.dataBean != null }
        Play.shown(NewDramaUnlockDialog2::class.java).mDatabinding.layoutSubscribe.performClick()
        Play.shown(VipRechargeRuleDialog::class.java).databinding.btnConfirm.performClick()
        waitFor { testing.Backend.server.orders().any { it.uid == uid } }
        val order = testing.Backend.server.orders().single { it.uid == uid }
        // The order is for goods type 1 and is an agreement order; it stays unpaid, and the toast
        // shows the pay app is missing.
        assertEquals(1, order.goods.type)
        assertTrue(order.isAgreement && !order.paid)
        waitFor { ShadowToast.getTextOfLatestToast() == "未安装支付宝" }
        assertTrue(Play.user().unlockedOf("c1005").isEmpty())
        assertFalse(pager(f).videoView.isPlaying)
        assertNotNull(Play.popup(NewDramaUnlockDialog2::class.java))
        // The order is marked paid on the backend before the success event is posted; after that
        // the episode plays and the dialog is gone.
        assertTrue(testing.Backend.server.markPaid(order.no))
        EventBus.getDefault().post(PaySuccessEvent(1, "c1005"))
        waitFor { pager(f).videoView.isPlaying && Play.user().history["c1005"] == 5 }
        assertNull(Play.popup(NewDramaUnlockDialog2::class.java))
    }

    /** A drama the backend doesn't have shows the error state and no player; a tap on it asks again. */
    @Test
    fun unknownDramaShowsErrorAndRetriesOnTap() {
        Play.boot()
        // The backend has no drama with this id.
        DPDramaDetailFragment3.launch(Play.host(), "c9999", 2)
        val f = Play.next().supportFragmentManager.fragments[0] as DPDramaDetailFragment3
        val state = f.requireView().findViewById<ViewGroup>(R.id.state)
        // The state container has several children, and the visible one of the class asked for is
        // the one showing.
        fun shown(cls: Class<out View>) = (0 until state.childCount).map(state::getChildAt).firstOrNull { cls.isInstance(it) && it.visibility == View.VISIBLE }
        waitFor { (shown(TextView::class.java) as TextView?)?.text == "加载失败，点击重试" }
        assertNull(f.episodeFragment)
        shown(TextView::class.java)!!.performClick()
        // Right after the tap a progress bar shows while the request runs again; it ends on the
        // error text again, still with no player.
        assertNotNull(shown(ProgressBar::class.java))
        waitFor { shown(TextView::class.java) != null }
        assertNull(f.episodeFragment)
    }
}
