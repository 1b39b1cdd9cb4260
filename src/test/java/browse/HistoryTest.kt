/*
 * Checks the watch-history page against what the player view model reported. Three reports are
 * made for two dramas, then the history fragment is shown and its adapter is read. The tapped row
 * must start the player fragment with the saved drama id and episode.
 */
package browse

import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDramaHistoryAdapter
import com.brivalio.v.show.ui.fragment.DPDramaHistoryFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3
import com.garrilix.common.bean.drama.DramaBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /** What the player recorded, newest first, one row a drama; a tap resumes at the saved episode. */
    @Test
    fun historyNewestFirstAndResumes() {
        Browse.user()
        val player = DPDramaDetailViewModel3()
        // c1002 is reported twice, at episode 4 and then at episode 6, so the history must keep
        // only its latest entry, and that entry must rank first.
        for ((id, episode) in listOf("c1002" to 4, "c1003" to 1, "c1002" to 6)) {
            player.reportPage(DramaBean().apply { this.id = id; current = episode; title = "t$id"; totalOfEpisodes = 20 })
            // Spaces the reports in time, so that newest-first order does not rest on reports that
            // were taken at the same time.
            Thread.sleep(20)
        }
        val page = Browse.show(DPDramaHistoryFragment()).second
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as DPDramaHistoryAdapter
        // Waits on the newest row rather than on a size alone, because rows can appear before the
        // reordered list is in place.
        Browse.waitFor { adapter.data.size >= 2 && adapter.data[0].dramaData.id == "c1002" }
        assertEquals(listOf("c1002" to 6, "c1003" to 1), adapter.data.take(2).map { it.dramaData.id to it.dramaData.current })
        // The drama appears exactly once even though it was reported twice.
        assertEquals(1, adapter.data.count { it.dramaData.id == "c1002" })

        adapter.getOnItemClickListener()!!.onItemClick(adapter, page.requireView(), 0)
        val args = Browse.next()!!.also { assertEquals(DPDramaDetailFragment3::class.java.name, it.getStringExtra("fragment_class")) }
            .getBundleExtra("fragment_args")!!
        assertEquals("c1002", args.getString("key_drama_id"))
        // The episode in the intent is the latest saved one, 6, not the earlier 4.
        assertEquals(6, args.getInt("key_drama_current"))
    }
}
