package play

import android.widget.TextView
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2
import com.garrilix.mvvm.room.manager.DatabaseManager
import adnet.AdNet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import com.brivalio.v.show.ui.dialog.VipRechargeRuleDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import play.Play.pager
import play.Play.waitFor

@RunWith(RobolectricTestRunner::class)
class DramaDetailTest {
    /** J12, P1–P5: plays from the given episode, tells the backend and the history, goes on by itself, jumps, pauses. */
    @Test
    fun playsFromGivenEpisodeAndGoesOn() {
        Play.boot(clipMs = 2000)
        val f = Play.open("c1003", 1)
        val p = pager(f)
        waitFor { p.videoView.isPlaying && Play.user().history["c1003"] == 1 }
        assertEquals(1, p.curViewPagerPos)
        assertEquals("第2集", f.requireView().findViewById<TextView>(R.id.episodeIndex).text.toString())
        waitFor { DatabaseManager.getInstance().historyDao().queryAll().any { it.dramaId == "c1003" } }
        Play.idle(2500)
        waitFor { p.curViewPagerPos == 2 && p.videoView.isPlaying && Play.user().history["c1003"] == 2 }
        f.episodeFragment!!.playDrama(0)
        waitFor { p.curViewPagerPos == 0 && p.videoView.isPlaying }
        Play.page(f, 0).controlView.performClick()
        Play.idle()
        assertFalse(p.videoView.isPlaying)
        Play.page(f, 0).controlView.performClick()
        Play.idle()
        assertTrue(p.videoView.isPlaying)
        f.episodeFragment!!.pause()
        Play.idle()
        assertFalse(p.videoView.isPlaying)
    }

    /** J14, J15: a locked episode waits for an unlock; a rewarded ad unlocks exactly it, the count left unlocks the next. */
    @Test
    fun lockedEpisodeOpensByAdThenByCountLeft() {
        Play.boot()
        val f = Play.open("c1004", 4)
        val p = pager(f)
        val first = Play.shown(NewDramaUnlockDialog2::class.java)
        assertFalse(p.videoView.isPlaying)
        AdNet.fill = false
        try {
            first.mDatabinding.tvAd.performClick()
            Play.idle(500)
        } finally {
            AdNet.fill = true
        }
        assertTrue(Play.user().unlockedOf("c1004").isEmpty())
        assertNull(Play.popup(NewDramaUnlockDialog2::class.java))
        Play.page(f, 4).controlView.performClick()
        val again = Play.shown(NewDramaUnlockDialog2::class.java)
        assertFalse(p.videoView.isPlaying)
        again.mDatabinding.tvAd.performClick()
        waitFor { p.videoView.isPlaying && Play.user().history["c1004"] == 4 }
        assertEquals(setOf(4), Play.user().unlockedOf("c1004"))
        assertEquals(1, Play.user().unlocksLeft["c1004"])
        f.episodeFragment!!.playDrama(5)
        waitFor { Play.user().history["c1004"] == 5 }
        assertEquals(setOf(4, 5), Play.user().unlockedOf("c1004"))
        f.episodeFragment!!.playDrama(6)
        waitFor { Play.popup(NewDramaUnlockDialog2::class.java)?.params?.episodeIndex == 6 }
        Play.idle(500)
        assertEquals(setOf(4, 5), Play.user().unlockedOf("c1004"))
        assertEquals(5, Play.user().history["c1004"])
    }

    /** J16, J22: subscribing in the unlock dialog orders the member offer; the pay app can't pay, so the order stays unpaid and the episode locked. */
    @Test
    fun payingLeavesAnUnpaidOrderAndTheEpisodeLocked() {
        val uid = Play.boot()
        val f = Play.open("c1005", 5)
        waitFor { Play.popup(NewDramaUnlockDialog2::class.java)?.dataBean != null }
        Play.shown(NewDramaUnlockDialog2::class.java).mDatabinding.layoutSubscribe.performClick()
        Play.shown(VipRechargeRuleDialog::class.java).databinding.btnConfirm.performClick()
        waitFor { testing.Backend.server.orders().any { it.uid == uid } }
        val order = testing.Backend.server.orders().single { it.uid == uid }
        assertEquals(1, order.goods.type)
        assertTrue(order.isAgreement && !order.paid)
        Play.idle(500)
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast())
        assertTrue(Play.user().unlockedOf("c1005").isEmpty())
        assertFalse(pager(f).videoView.isPlaying)
        assertNotNull(Play.popup(NewDramaUnlockDialog2::class.java))
    }
}
