/*
 * Wraps a verification answer; a null result means none was given.
 */
package com.garrilix.common.model.videoshow

class YiDunVerifyModel {
    data class Result(val result: Boolean? = null)
}
