/*
 * Drives the search page through its views: each search types a keyword into the search box,
 * clicks the search button and idles the main looper. Results are read from the two child
 * fragments the page holds, found by their simple class name as tag. Which of the two is hidden
 * shows whether results are on screen, and the content fragment's list adapter holds them. Recent
 * keywords live in SplashPrefs under one key, which two tests clear first so that keywords saved
 * by earlier tests don't show.
 */
package browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPClassifyDramaListAdapter
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchContentFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchEmptyFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SplashPrefs

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var page: DPDramaSearchFragment

    /**
     * Idling after the click lets the request and its UI update run before the caller asserts
     * anything.
     */
    private fun search(keyword: String) {
        page.requireView().findViewById<android.widget.EditText>(R.id.etSearch).setText(keyword)
        page.requireView().findViewById<View>(R.id.tv_search).performClick()
        Browse.idle()
    }

    /**
     * The fragment is looked up again on every read, so after detach and attach the rebuilt view
     * is used; the !! throws if the page never added the fragment.
     */
    private val content get() = page.childFragmentManager.findFragmentByTag(DPDramaSearchContentFragment::class.simpleName)!!
    private val empty get() = page.childFragmentManager.findFragmentByTag(DPDramaSearchEmptyFragment::class.simpleName)!!
    /**
     * The cast holds only while the content list is bound to this adapter; its data is the list of
     * results shown.
     */
    private val results get() = content.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as DPClassifyDramaListAdapter

    /** The default page shows the categories; a keyword searched shows its dramas; a tap opens the player. */
    @Test
    fun searchShowsResultsForKeyword() {
        Browse.user()
        SplashPrefs.putValue("KEY_SEARCH_HISTORY_TAGS", null)
        page = Browse.show(DPDramaSearchFragment()).second
        val pager = empty.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Four is the number of category tabs the default page loads, so this waits until the
        // categories request has finished.
        Browse.waitFor { (pager.adapter?.itemCount ?: 0) == 4 }
        assertFalse(empty.isHidden)
        assertTrue(content.isHidden)
        // Its view built again (as back from the back stack), the categories asked again: each tab once.
        page.childFragmentManager.beginTransaction().detach(empty).commitNow()
        page.childFragmentManager.beginTransaction().attach(empty).commitNow()
        // The condition never holds, so the looper runs the full two seconds and every delayed
        // category request lands before the tab count is checked again.
        testing.idleUntil(2) { false }
        assertEquals(4, empty.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)

        search("神医")
        Browse.waitFor { !content.isHidden }
        assertTrue(empty.isHidden)
        // The backend returns three matches for this keyword, and every title contains it.
        assertEquals(3, results.data.size)
        assertTrue(results.data.all { "神医" in it.title!! })

        // The adapter's listener is called directly for the first result; a bare View is passed as
        // the clicked view.
        results.getOnItemClickListener()!!.onItemClick(results, View(page.requireContext()), 0)
        assertEquals(DPDramaDetailFragment3::class.java.name, Browse.nextPage())
    }

    /** Results come 10 a page; load-more appends until the last page. No match shows the default page with its empty view. */
    @Test
    fun searchPagesAndNoResult() {
        Browse.user()
        page = Browse.show(DPDramaSearchFragment()).second
        search("第")
        Browse.waitFor { !content.isHidden }
        assertEquals(10, results.data.size)
        val refresh = content.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Results come 10 a page: the first page gives 10, the next gives 20, and the last adds 4
        // for 24 in all. Each load-more starts only once the layout is back to None, because
        // autoLoadMore returns false while another load is running.
        for (size in listOf(20, 24)) {
            Browse.waitFor { refresh.state == RefreshState.None }
            assertTrue(refresh.autoLoadMore())
            Browse.waitFor { results.data.size == size }
        }
        Browse.waitFor { refresh.state == RefreshState.None }
        // Past the last page autoLoadMore returns false, since there is nothing more to load.
        assertFalse(refresh.autoLoadMore())

        // A keyword with no match hides the content fragment again and shows the empty view on the
        // default page.
        search("没有这部剧")
        Browse.waitFor { content.isHidden }
        assertEquals(View.VISIBLE, empty.requireView().findViewById<View>(R.id.clEmpty).visibility)
    }

    /** Up to three recent keywords, newest first, kept across visits; clear empties them. */
    @Test
    fun recentKeywords() {
        Browse.user()
        SplashPrefs.putValue("KEY_SEARCH_HISTORY_TAGS", null)
        page = Browse.show(DPDramaSearchFragment()).second
        val history = page.requireView().findViewById<View>(R.id.groupHistory)
        assertEquals(View.GONE, history.visibility)
        // Five searches where the fourth repeats the first: the repeat moves to the front instead
        // of adding a second entry, and only the three newest are kept. The list therefore ends as
        // the last keyword, the repeat, then the third.
        for (k in listOf("重生", "闪婚", "豪门", "重生", "神医")) search(k)
        assertEquals(View.VISIBLE, history.visibility)

        // A new page instance reads the history back from SplashPrefs, which shows it is kept
        // across visits.
        page = Browse.show(DPDramaSearchFragment()).second
        val tags = page.requireView().findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.tagFlowLayout)
        assertEquals(listOf("神医", "重生", "豪门"), (0 until tags.childCount).map {
            tags.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_tag).text.toString()
        })
        page.requireView().findViewById<View>(R.id.tv_clear).performClick()
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.groupHistory).visibility)
        // Clearing removes the key itself, so getString gives null.
        assertEquals(null, SplashPrefs.getString("KEY_SEARCH_HISTORY_TAGS"))
    }
}
