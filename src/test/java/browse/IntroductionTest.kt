/*
 * Drives the paged plot-introduction page: its category tabs, the list of the selected category,
 * load-more, a tap through to the player, and a rebuild of the view. The list fragment is found as
 * the resumed child of the pager once its adapter has data. The load-more check compares adapter
 * size and the return of SmartRefreshLayout.autoLoadMore() across two attempts. The last step
 * detaches and reattaches the pager fragment, which rebuilds its view.
 */
package browse

import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.NewDPDramaIntroAdapter
import com.brivalio.v.show.ui.fragment.DPDramaIntroductionFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaIntroductionPagerFragment
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroductionTest {
    /** Plot introductions by category; the last page stops load-more; a tap opens the player. */
    @Test
    fun introductionsByCategory() {
        Browse.user()
        val pager = Browse.show(DPDramaIntroductionPagerFragment()).second
        val tabs = pager.requireView().findViewById<android.view.View>(R.id.magicIndicator)
        Browse.waitFor { Browse.texts(tabs) == listOf("都市", "古装", "甜宠", "逆袭") }
        // "古装" is the second tab, so its list must hold category "2".
        Browse.click(tabs, "古装")
        var page: DPDramaIntroductionFragment? = null
        // The resumed child is read again on each poll, because the fragment shown can change
        // while the tab switch settles.
        Browse.waitFor {
            page = pager.childFragmentManager.fragments.filterIsInstance<DPDramaIntroductionFragment>().firstOrNull { it.isResumed }
            page != null && page!!.adapter.data.isNotEmpty()
        }
        val list = page!!.adapter.data
        assertEquals(6, list.size)
        // isAd() == 0 on every row means that all six rows are drama entries rather than ads.
        assertTrue(list.all { it.isAd() == 0 && (it.getNormalData() as DramaHomeItemBean).classifyId == "2" })

        val refresh = page!!.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoLoadMore only starts a load from the idle state, so the test waits for None before
        // each attempt.
        Browse.waitFor { refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
        Browse.waitFor { refresh.state == RefreshState.None }
        // The size stays 6 after the first load-more, so the further page added no rows.
        assertEquals(6, page!!.adapter.data.size)
        // A second autoLoadMore now returns false, because the layout won't load past the last
        // page.
        assertFalse(refresh.autoLoadMore())

        val adapter = page!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as NewDPDramaIntroAdapter
        adapter.getOnItemClickListener()!!.onItemClick(adapter, refresh, 1)
        val intent = Browse.next()!!
        assertEquals(DPDramaDetailFragment3::class.java.name, intent.getStringExtra("fragment_class"))
        // Position 1 opens the drama that sits second in the list captured earlier.
        assertEquals((list[1].getNormalData() as DramaHomeItemBean).id, intent.getBundleExtra("fragment_args")!!.getString("key_drama_id"))

        // The view built again (as back from the back stack), the categories asked again: each tab once.
        pager.parentFragmentManager.beginTransaction().detach(pager).commitNow()
        pager.parentFragmentManager.beginTransaction().attach(pager).commitNow()
        // The condition never holds, so the full two seconds pass and the category request made by
        // the rebuilt view can finish.
        testing.idleUntil(2) { false }
        // Exactly four labels after the rebuild show that the tabs were replaced, not appended to
        // the earlier ones.
        assertEquals(listOf("都市", "古装", "甜宠", "逆袭"), Browse.texts(pager.requireView().findViewById(R.id.magicIndicator)))
    }
}
