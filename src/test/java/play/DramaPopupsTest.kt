/*
 * Covers the popups around a drama: the episode picker, the recommend popup and the honour
 * theatre's ad unlock. The picker is found among the detail fragment's child fragments, and the
 * other dialogs through Play.shown. Rows are reached with findViewHolderForAdapterPosition, which
 * returns holders only for rows that are laid out. logIn runs the backend's SMS login, because the
 * theatre unlocks only for logged-in users.
 */
package play

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.HonourDramaTypeAdapter
import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog3
import com.brivalio.v.show.plays.dialog.DramaDialogAdapter3
import com.brivalio.v.show.ui.dialog.RecommendForYouDialog
import com.brivalio.v.show.ui.fragment.HonourDramaFragment
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import play.Play.pager
import play.Play.waitFor
import unnamed.ActivityCallback
import unnamed.ShortPlayConfigHolder

@RunWith(RobolectricTestRunner::class)
class DramaPopupsTest {
    /** The next test, whoever's, starts as a new user. */
    @After
    fun forget() = Play.forget()

    /** The picker pages episodes 30 a tab, locks the ones not unlocked, marks the one playing, plays the one tapped. */
    @Test
    fun episodePickerTabsLocksAndChoice() {
        Play.boot()
        val f = Play.open("c1005", 1)
        waitFor { pager(f).videoView.isPlaying }
        f.requireView().findViewById<View>(R.id.tvSelect).performClick()
        // 200 ms lets the picker fragment be added and lay out its pager.
        Play.idle(200)
        val dialog = f.childFragmentManager.fragments.filterIsInstance<DPDramaSelectedDialog3>().single()
        val tabs = dialog.requireView().findViewById<ViewPager>(R.id.vpDPDrama)
        // This drama has 48 episodes, so it takes two tabs: 30, then 18.
        assertEquals(2, tabs.adapter!!.count)
        val first = tabs.getChildAt(0) as RecyclerView
        assertEquals(30, first.adapter!!.itemCount)
        assertEquals(18, (tabs.getChildAt(1) as RecyclerView).adapter!!.itemCount)
        fun cell(i: Int) = (tabs.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i) as DramaDialogAdapter3.Holder
        // Index 1 is playing, so its number is selected; index 2 shows no lock and index 3 does.
        assertTrue(cell(1).number.isSelected)
        assertFalse(cell(2).number.isSelected)
        assertEquals(View.GONE, cell(2).lock.visibility)
        assertEquals(View.VISIBLE, cell(3).lock.visibility)
        // Data given again while shown, now 20 episodes with the 5th playing: one page, the two old ones gone.
        dialog.setDramaData(DramaBean().apply { totalOfEpisodes = 20 }, setOf(0, 1, 2), 4, true)
        Play.idle(200)
        assertEquals(listOf(20), (0 until tabs.childCount).map { (tabs.getChildAt(it) as RecyclerView).adapter!!.itemCount })
        assertTrue(cell(4).number.isSelected)
        // Tapping index 2 moves the player to that page and plays it.
        cell(2).itemView.performClick()
        waitFor { pager(f).curViewPagerPos == 2 && pager(f).videoView.isPlaying }
    }

    /** The popup shows two other dramas; tapping one opens it. */
    @Test
    fun recommendPopupOpensTheTappedDrama() {
        Play.boot()
        val host = Play.host()
        // The popup is told which drama is being watched and must offer two others.
        XPopup.Builder(host).asCustom(RecommendForYouDialog(host, "c1001")).show()
        val dialog = Play.shown(RecommendForYouDialog::class.java)
        // randJiheidsBean is filled when the popup's request returns; w_list backs the second
        // card.
        waitFor { dialog.randJiheidsBean != null }
        val pick = dialog.randJiheidsBean!!
        assertEquals(pick.w_list.title, dialog.databinding.cardName2.text.toString())
        assertTrue(pick.m_list.compilationsId != "c1001" && pick.w_list.compilationsId != "c1001")
        assertNotEquals(pick.m_list.compilationsId, pick.w_list.compilationsId)
        dialog.databinding.layoutCard2.performClick()
        // The popup closes before the drama screen is started.
        waitFor { !dialog.isShow }
        val opened = Play.next().supportFragmentManager.fragments[0]
        assertEquals(pick.w_list.compilationsId, opened.requireArguments().getString("key_drama_id"))
    }

    /** The honour theatre unlocks by ad for logged-in users only, then cools down; a cover opens its drama. */
    @Test
    fun honourTheatreUnlocksByAdThenCoolsDown() {
        Play.boot()
        BaseReplaceFragmentActivity.startFragment(HonourDramaFragment(), Play.host())
        val f = Play.next().supportFragmentManager.fragments[0] as HonourDramaFragment
        val list = f.requireView().findViewById<RecyclerView>(R.id.rvDramaType)
        val adapter = list.adapter as HonourDramaTypeAdapter
        // The theatre list holds five drama types.
        waitFor { adapter.data.size == 5 }
        fun lock() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llLock)
        // Not logged in yet, so the lock click counts no ad unlock.
        lock().performClick()
        Play.idle(500)
        assertEquals(0, Play.user().adUnlocksToday)
        logIn()
        lock().performClick()
        // After the unlock every type starts its cool-down; the day's ad unlocks go up to 1 and
        // the drama gets 2 unlocks left.
        waitFor { adapter.data.all { it.isStartUnlockTime } }
        assertEquals(1, Play.user().adUnlocksToday)
        assertEquals(2, Play.user().unlocksLeft["c1006"])
        // During the cool-down another click adds nothing.
        lock().performClick()
        Play.idle(500)
        assertEquals(1, Play.user().adUnlocksToday)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivHonourCover).performClick()
        Play.idle()
        assertEquals("c1006", Play.next().supportFragmentManager.fragments[0].requireArguments().getString("key_drama_id"))
    }

    /** Logs the user in with the code the backend texted, and reloads the config that tells the app so. */
    private fun logIn() {
        // The phone number is 139 followed by the last eight digits of the uid, left-padded with
        // zeros; for a uid "u42" that gives 13900000042.
        val phone = "139" + Play.user().uid.filter(Char::isDigit).takeLast(8).padStart(8, '0')
        var done = false
        // Each request starts the next one from its success callback: send the code, log in with
        // the code the backend recorded, then reload the config, whose callback sets done.
        NetworkRepository().sendSmsCode(phone, RequestManagerFailKT({
            NetworkRepository().smsLogin(phone, testing.Backend.server.smsCode(phone)!!, RequestManagerFailKT({
                ShortPlayConfigHolder(object : ActivityCallback {
                    override fun onCallback(what: Int, url: String?) { done = true }
                    override fun onTypeChanged(type: String?) {}
                }).load()
            }))
        }))
        waitFor { done }
    }
}
