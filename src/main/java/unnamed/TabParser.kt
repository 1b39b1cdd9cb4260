/*
 * The server list's order is kept, and each known tab gets a fresh page instance on every parse
 * call.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.HonourDramaFragment
import com.brivalio.v.show.ui.fragment.MineFragment
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import com.brivalio.v.show.ui.fragment.ksDrama.KsDramaHomeFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSquareFragment
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData

/** Turns the server's bottom tab list into menu ids and pages; a type the app doesn't know is left out. */
object TabParser {

    /**
     * A null title becomes empty text; the result may be shorter than the input.
     */
    fun parse(tabs: List<TabBean>): List<TabData> = tabs.mapNotNull { tab ->
        val (id, page) = page(tab.type) ?: return@mapNotNull null
        TabData(id, tab.title.orEmpty(), tab.type, page)
    }

    /**
     * Two tabs of one type would get the same menu id.
     */
    private fun page(type: Int): Pair<Int, Fragment>? = when (type) {
        1 -> R.id.navigation_main to DPDramaSquareFragment()
        2 -> R.id.navigation_zun to HonourDramaFragment()
        3 -> R.id.navigation_shuaju to KsDramaHomeFragment()
        // Types 4 and 22 share RedPaperDialogFragment, told apart by the newInstance argument, 1
        // or 2.
        4 -> R.id.navigation_red to RedPaperDialogFragment.newInstance(1)
        5 -> R.id.navigation_fifth to MineFragment()
        22 -> R.id.navigation_welfare to RedPaperDialogFragment.newInstance(2)
        else -> null
    }
}
