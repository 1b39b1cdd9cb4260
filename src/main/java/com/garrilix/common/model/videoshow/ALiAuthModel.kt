/*
 * Wraps the auth string result; authInfo is only another name for authStr.
 */
package com.garrilix.common.model.videoshow

class ALiAuthModel {
    /** The signed auth string to hand to the Alipay SDK. */
    data class Result(val authStr: String? = null) {
        val authInfo: String? get() = authStr
    }
}
