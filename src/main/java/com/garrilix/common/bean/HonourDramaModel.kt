/*
 * Wraps a list of dramas; dataList starts as an empty mutable list, and each Data starts locked
 * with an empty id.
 */
package com.garrilix.common.bean

class HonourDramaModel {
    data class Result(val dataList: MutableList<Data> = ArrayList()) {
        data class Data(
            val id: String = "",
            val title: String? = null,
            val coverImgUrl: String? = null,
            val introduce: String? = null,
            val totalOfEpisodes: Int = 0,
            val unlockNum: Int = 0,
            val isLock: Boolean = true,
            var isStartUnlockTime: Boolean = false
        )
    }
}
