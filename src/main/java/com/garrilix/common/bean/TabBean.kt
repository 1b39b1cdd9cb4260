package com.garrilix.common.bean

/** A bottom tab from the server config: type picks the page, title is its label, url a web page if any. */
data class TabBean(val type: Int = 0, val title: String? = null, val url: String? = null)
