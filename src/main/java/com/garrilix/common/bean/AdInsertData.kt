/*
 * isAd returns the stored type number itself, not a Boolean.
 */
package com.garrilix.common.bean

/** A list item that is either content (type 0) or an ad slot. */
class AdInsertData(private val type: Int, private val data: Any) {
    fun isAd(): Int = type
    fun getNormalData(): Any = data
}
