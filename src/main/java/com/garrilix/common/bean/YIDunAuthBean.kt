/*
 * The nested Result carries an optional phone and verified, which is false by default.
 */
package com.garrilix.common.bean

class YIDunAuthBean {
    data class Result(val phone: String? = null, val verified: Boolean = false)
}
