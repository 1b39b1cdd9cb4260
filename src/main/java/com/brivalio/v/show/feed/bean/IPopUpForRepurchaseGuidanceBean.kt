/*
 * Holds pop-up data; only popup_type is var, so it can change after construction.
 */
package com.brivalio.v.show.feed.bean

data class IPopUpForRepurchaseGuidanceBean(
    val is_pop: Boolean,
    val msg: String,
    val type: Int,
    var popup_type: Int
)
