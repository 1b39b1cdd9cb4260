/*
 * Wraps a single non-null Boolean, is_gou_mai, in a data class.
 */
package com.brivalio.v.show.feed.bean

data class GoumaiguoBean(
    val is_gou_mai: Boolean
)
