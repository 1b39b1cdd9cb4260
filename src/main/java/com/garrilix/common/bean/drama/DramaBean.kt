/*
 * Mutable drama record. id defaults to empty, the counts to 0 and the other texts to null, so
 * callers can fill it field by field.
 */
package com.garrilix.common.bean.drama

/** A drama (compilation); current is the 0-based episode last watched. */
class DramaBean {
    var id: String = ""
    var current: Int = 0
    var title: String? = null
    var classifyId: String? = null
    var compositeRating: String? = null
    var coverImgUrl: String? = null
    var introduce: String? = null
    var totalOfEpisodes: Int = 0
}
