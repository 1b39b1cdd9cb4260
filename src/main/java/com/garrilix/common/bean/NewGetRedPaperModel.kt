/*
 * Result holds an amount, balance and source, all nullable Strings.
 */
package com.garrilix.common.bean

class NewGetRedPaperModel {
    data class Result(val money: String? = null, val balance: String? = null, val from: String? = null)
}
