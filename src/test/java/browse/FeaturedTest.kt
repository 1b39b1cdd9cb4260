/*
 * Drives the featured home page, DPDramaVideoFragment3, against the test backend for a plain user,
 * a member and a logged-in user. Each test runs Browse.user() first, then starts the page and
 * waits for the category tabs and the grid of the visible tab. grid() finds the adapter of the
 * child fragment that is resumed now. That is how the tests follow tab switches, and they read
 * cells, unlock counts and the click listener from it. Taps that open a drama are checked by the
 * intent they start, never by a running player.
 */
package browse

import android.app.Activity
import android.view.View
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3
import com.brivalio.v.utils.VideoShowUtil
import com.garrilix.common.bean.drama.DramaBean
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDramaVideoClassifyGridAdapter
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoHomeClassifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeaturedTest {
    /** The category pages a test didn't wait for are still loading: let them finish while their screen lives. */
    @After
    fun settle() {
        // The condition never holds, so this idles the main looper for the whole one-second limit
        // before the screen is torn down.
        testing.idleUntil(1) { false }
    }

    private fun grid(page: DPDramaVideoFragment3): DPDramaVideoClassifyGridAdapter {
        // Only the category page of the selected tab is resumed, so this gives the grid currently
        // on screen. first() throws while none is resumed.
        val shown = page.childFragmentManager.fragments.filterIsInstance<DPDramaVideoHomeClassifyFragment>().first { it.isResumed }
        return shown.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as DPDramaVideoClassifyGridAdapter
    }

    /** Category tabs and the ad-free entry for a non-member; a category's dramas in two columns; a tap opens the player. */
    @Test
    fun featuredCategoriesAndGrid() {
        Browse.user()
        val page = Browse.show(DPDramaVideoFragment3()).second
        val root = page.requireView()
        val tabs = root.findViewById<View>(R.id.magicIndicator)
        Browse.waitFor { Browse.texts(tabs) == listOf("都市", "古装", "甜宠", "逆袭") }
        Browse.waitFor { page.childFragmentManager.fragments.any { it is DPDramaVideoHomeClassifyFragment && it.isResumed } }
        Browse.waitFor { grid(page).data.isNotEmpty() }
        var cells = grid(page).data
        assertEquals(6, cells.size)
        // Every cell must come from the first category (classifyId "1"), and each takes span 12.
        assertTrue(cells.all { it.item.classifyId == "1" && it.spanSize == 12 })
        // The column index alternates between 0 and 1, so the six dramas fill two columns three
        // rows deep.
        assertEquals(listOf(0, 1, 0, 1, 0, 1), cells.map { it.column })
        // For a non-member the mkgg entry turns visible. The member test expects it GONE.
        Browse.waitFor { root.findViewById<View>(R.id.mkgg).visibility == View.VISIBLE }

        Browse.click(tabs, "逆袭")
        // "逆袭" is the fourth tab, so the pager moves to index 3.
        assertEquals(3, root.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Waits until the first cell comes from category "4", so that the grid of the previous tab
        // is not read.
        Browse.waitFor { grid(page).data.firstOrNull()?.item?.classifyId == "4" }
        // The cells are captured before the tap, so the expected id is the one shown when the tap
        // was made.
        cells = grid(page).data
        val adapter = grid(page)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, root, 0)
        val intent = Browse.next()!!
        assertEquals(DPDramaDetailFragment3::class.java.name, intent.getStringExtra("fragment_class"))
        // The player gets the drama id through the fragment_args bundle under key_drama_id.
        assertEquals(cells[0].item.id, intent.getBundleExtra("fragment_args")!!.getString("key_drama_id"))
    }

    /** A member sees on each SVIP drama how many of its episodes are open to them. */
    @Test
    fun memberSeesSvipUnlockCounts() {
        Browse.user()
        Browse.member()
        val page = Browse.show(DPDramaVideoFragment3()).second
        Browse.waitFor { page.childFragmentManager.fragments.any { it is DPDramaVideoHomeClassifyFragment && it.isResumed } }
        // Waits for the unlock counts of both SVIP dramas in the first grid, keyed by drama id.
        Browse.waitFor { grid(page).unlockNums.size == 2 }
        assertEquals(setOf("c1001", "c1021"), grid(page).unlockNums.keys)
        // Drama c1001 reports 3 episodes open to this member.
        assertEquals(3, grid(page).unlockNums["c1001"]!!.unlock_num)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.mkgg).visibility)
    }

    /** A logged-in user's last watched drama resumes from its card; every second return from a drama brings the flash-sale popup once it has shown today. */
    @Test
    fun lastWatchedAndFlashSaleOnReturn() {
        Browse.user()
        Browse.login()
        // Records c1005 at current 2, which the card then shows as episode 3 ("看到第3集"), while the
        // intent below carries the raw 2.
        DPDramaDetailViewModel3().reportPage(DramaBean().apply { id = "c1005"; current = 2; title = "战神有喜"; totalOfEpisodes = 30 })
        // Counts one flash-sale popup showing for today before the page starts.
        VideoShowUtil.plusDailyRecord("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
        val (activity, page) = Browse.show(DPDramaVideoFragment3())
        val card = page.requireView().findViewById<View>(R.id.lwvLastwatch)
        Browse.waitFor { card.visibility == View.VISIBLE && "看到第3集" in Browse.texts(card) }
        for (i in 1..3) {
            Browse.click(card, "继续观看")
            val intent = Browse.next()!!
            assertEquals("c1005", intent.getBundleExtra("fragment_args")!!.getString("key_drama_id"))
            assertEquals(2, intent.getBundleExtra("fragment_args")!!.getInt("key_drama_current"))
            // RESULT_OK delivered to the activity stands for coming back from the player.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
            Browse.idle()
            // With one showing already counted today, only the third return (i == 3) brings the
            // MemberSpikeDialog.
            assertEquals(i == 3, Browse.popups().any { it is MemberSpikeDialog })
        }
        Browse.click(card, "关闭")
        // Closing the card hides it at once, with no wait.
        assertEquals(View.GONE, card.visibility)
    }
}
