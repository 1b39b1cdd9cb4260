/*
 * Exercises the square page: its tabs, the search header, the VIP banner, the start-up chain of
 * popups for a new user, and the renew guide for a member whose membership ends soon. Screens the
 * page starts are read as intents through Browse.next, so the tests drain earlier ones before a
 * click whose target they check. Pausing and resuming Browse.controller makes a second visit,
 * which the resume-time checks act on.
 */
package browse

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog
import com.brivalio.v.show.ui.dialog.NewUserGuideDialog
import com.brivalio.v.show.ui.dialog.RecommendForYouDialog
import com.brivalio.v.show.ui.fragment.DPDramaHistoryFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramGoodRecommendFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSquareFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ReloadManager

@RunWith(RobolectricTestRunner::class)
class SquareTest {
    /** Four tabs over the pager, the header opens search; from the day's second visit a non-member sees the VIP banner, which opens its pay scene. */
    @Test
    fun squareTabsSearchAndVipBanner() {
        Browse.user()
        val square = Browse.show(DPDramaSquareFragment()).second
        val root = square.requireView()
        val tabs = root.findViewById<View>(R.id.magicIndicator)
        // Browse.texts reads the tab labels in order; the fourth tab is pager index 3.
        assertEquals(listOf("精选", "推荐", "剧情", "追剧"), Browse.texts(tabs))
        Browse.click(tabs, "推荐")
        // Fragments the pager keeps but hasn't resumed are skipped, so the wait holds only when
        // the shown recommend list has its five items.
        Browse.waitFor {
            square.childFragmentManager.fragments.filterIsInstance<DPDramGoodRecommendFragment>().firstOrNull { it.isResumed }
                ?.let { it.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 5 } == true
        }
        Browse.click(tabs, "追剧")
        assertEquals(3, root.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue(square.childFragmentManager.fragments.any { it is DPDramaHistoryFragment && it.isResumed })

        // Drains every intent started so far, such as start-up steps, so the next read is the
        // header's.
        while (Browse.next() != null) Unit
        root.findViewById<View>(R.id.headerView).performClick()
        assertEquals(DPDramaSearchFragment::class.java.name, Browse.nextPage())

        // The pause and resume count as the day's second visit, and the banner shows only from
        // then on.
        Browse.controller.pause().resume()
        Browse.idle()
        val banner = root.findViewById<View>(R.id.vipActiveChannelView)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.findViewById<View>(R.id.btn_vip_active).performClick()
        // The banner's pay scene is 12, while the start-up VIP page below uses 11.
        assertEquals(12, Browse.next()!!.getIntExtra("sceneId", -1))

        // The view built again (as back from the back stack): its header opens search too.
        square.parentFragmentManager.beginTransaction().detach(square).commitNow()
        square.parentFragmentManager.beginTransaction().attach(square).commitNow()
        Browse.idle()
        while (Browse.next() != null) Unit
        square.requireView().findViewById<View>(R.id.headerView).performClick()
        assertEquals(DPDramaSearchFragment::class.java.name, Browse.nextPage())
    }

    /** A new user's start-up steps come one at a time: guide, VIP page (once a day), new-person drama (once), else the recommend popup. */
    @Test
    fun startFlowRunsOneStepAtATime() {
        Browse.user()
        val activity = Browse.show(DPDramaSquareFragment()).first
        // The guide comes first, and nothing is started while it shows, so next() gives null.
        Browse.waitFor { Browse.popups().any { it is NewUserGuideDialog } }
        assertNull(Browse.next())
        Browse.popups().first { it is NewUserGuideDialog }.dismiss()
        Browse.idle()

        val pay = Browse.next()!!
        assertEquals(11, pay.getIntExtra("sceneId", -1))
        assertNull(Browse.next())
        // Cancelling the pay page hands control back, and only then does the next step, opening
        // the new-person drama, start.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, null)
        var drama: android.content.Intent? = null
        // The drama screen is started asynchronously, so this polls until an intent appears and
        // keeps it.
        Browse.waitFor { Browse.next()?.also { drama = it } != null }
        assertEquals(DPDramaDetailFragment3::class.java.name, drama!!.getStringExtra("fragment_class"))
        assertEquals("c1001", drama!!.getBundleExtra("fragment_args")!!.getString("key_drama_id"))

        // The same day again: no VIP page and no drama opened; the new user gets the recommend popup instead.
        Browse.show(DPDramaSquareFragment())
        // Guide popups are dismissed as they show up while waiting for the recommend popup.
        Browse.waitFor {
            Browse.popups().filterIsInstance<NewUserGuideDialog>().forEach { it.dismiss() }
            Browse.popups().any { it is RecommendForYouDialog }
        }
        assertNull(Browse.next())
    }

    /** Each visit to the square shows a member whose membership ends within three days the renew guide. */
    @Test
    fun renewGuideOnResume() {
        Browse.user()
        Browse.member()
        // Twenty-nine days on, the month bought ends tomorrow.
        testing.Backend.start().user(ReloadManager.getInstance().readUid()!!)!!.memberUntil = System.currentTimeMillis() + 86_400_000L
        Browse.show(DPDramaSquareFragment())
        Browse.waitFor { Browse.popups().any { it is MemberRenewGuideDialog } }
        Browse.popups().forEach { it.dismiss() }
        Browse.idle()
        // After the guide is dismissed, resuming must show it again, because it appears on every
        // visit.
        Browse.controller.pause().resume()
        Browse.waitFor { Browse.popups().any { it is MemberRenewGuideDialog } }
    }
}
