/*
 * The nested Result holds only error_count, an Int that defaults to 0.
 */
package com.garrilix.common.bean

class YiDunVerifyErrorBean {
    data class Result(val error_count: Int = 0)
}
