package com.garrilix.common.bean

import androidx.fragment.app.Fragment

/** A bottom tab ready to show: id is the menu item's R.id. */
class TabData(val id: Int, val title: CharSequence, val type: Int, val content: Fragment?)
