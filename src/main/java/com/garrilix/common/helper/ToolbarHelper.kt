/*
 * Clears the toolbar's own title and routes its navigation click to the activity's onBackPressed.
 */
package com.garrilix.common.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object ToolbarHelper {
    /** The toolbar shows no title of its own, and its navigation button acts as Back. */
    fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar) {
        toolbar.title = ""
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }
}
