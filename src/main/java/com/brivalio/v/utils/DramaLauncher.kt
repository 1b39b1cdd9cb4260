/*
 * Opens the drama detail player for a list item by its id, at episode index 0.
 */
package com.brivalio.v.utils

import android.app.Activity
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3

/** Opens the player for a drama picked from a list, at its first episode. */
object DramaLauncher {
    fun launch(activity: Activity, item: DramaHomeItemBean) {
        DPDramaDetailFragment3.launch(activity, item.id, 0)
    }
}
