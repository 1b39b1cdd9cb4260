/*
 * Null, empty and whitespace-only addresses all count as empty.
 */
package com.garrilix.common.helper

object UrlHelper {
    fun isEmptyUrl(url: String?): Boolean = url.isNullOrBlank()
}
