/*
 * Trims a page title and blanks it when it looks like an address, which covers any text containing
 * "://" or starting with "about:".
 */
package com.garrilix.common.helper

object TitleFormatter {
    /** A page title for the title bar; a WebView reports the address when a page has none, and that shows nothing. */
    fun format(title: String): CharSequence {
        val text = title.trim()
        return if (text.contains("://") || text.startsWith("about:")) "" else text
    }
}
