/*
 * Opens the discover feed activity, takes its single pager fragment and drives its vertical
 * ViewPager2, the refresh layout around it and its video view. A page's holder is found through
 * the tag of each child of the ViewPager2's inner RecyclerView, matched by itemPosition; only
 * laid-out pages have a child there. The @After step leaves a new user for whatever test runs
 * next.
 */
package play

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.player.JlDramaDiscoverActivity
import com.garrilix.player.R
import com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter
import com.garrilix.player.core.fragment.DramaDiscoverPagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import play.Play.waitFor
import xyz.doikki.videoplayer.player.VideoViewManager

@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    /** The next test, whoever's, starts as a new user. */
    @After
    fun forget() = Play.forget()

    /** The feed warns before playing on the mobile network, loads page after page to its end, refreshes, and opens a drama at its episode. */
    @Test
    fun feedWarnsLoadsMoreRefreshesAndOpensDrama() {
        Play.boot()
        // With mobile-network play off, the first clip stops on the network warning instead of
        // playing; Play.boot turns it back on.
        VideoViewManager.instance().setPlayOnMobileNetwork(false)
        JlDramaDiscoverActivity.start(Play.host(), 0)
        val f = Play.next().supportFragmentManager.fragments[0] as DramaDiscoverPagerFragment
        val pages = f.requireView().findViewById<ViewPager2>(R.id.vpPlayer)
        val refresh = f.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor { pages.adapter!!.itemCount == 10 }
        // A ViewPager2's first child is its inner RecyclerView, whose children are the page views.
        val list = pages.getChildAt(0) as ViewGroup
        fun page(i: Int) = (0 until list.childCount).map { list.getChildAt(it).tag as DramaDiscoverPagerAdapter.ViewHolder }.first { it.itemPosition == i }
        val warning = page(0).stateView.findViewById<View>(xyz.doikki.videocontroller.R.id.net_warning_layout)
        waitFor { warning.visibility == View.VISIBLE }
        assertFalse(f.videoView!!.isPlaying)
        // The status button inside the warning accepts the mobile network and starts playback.
        page(0).stateView.findViewById<View>(xyz.doikki.videocontroller.R.id.status_btn).performClick()
        waitFor { f.videoView!!.isPlaying }
        assertEquals(View.GONE, warning.visibility)
        // The feed loads 10 a page: 10, then 20, then 24, after which load-more returns false.
        // Each step waits for the state to return to None, because autoLoadMore refuses while a
        // load runs.
        assertTrue(refresh.autoLoadMore())
        waitFor { pages.adapter!!.itemCount == 20 && refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
        waitFor { pages.adapter!!.itemCount == 24 && refresh.state == RefreshState.None }
        assertFalse(refresh.autoLoadMore())
        // A refresh replaces the whole list with the first page again, so the count drops back to
        // 10.
        assertTrue(refresh.autoRefresh())
        waitFor { pages.adapter!!.itemCount == 10 && refresh.state == RefreshState.None }
        // The title on page 0 opens the drama at that page's episode, here 0.
        page(0).controlView.findViewById<View>(R.id.tv_drama_title).performClick()
        val args = Play.next().supportFragmentManager.fragments[0].requireArguments()
        assertEquals("c1001", args.getString("key_drama_id"))
        assertEquals(0, args.getInt("key_drama_current"))
    }
}
