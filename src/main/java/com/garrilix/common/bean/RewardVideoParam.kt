/*
 * Mutable parameters; both numbers default to 0 and both ids to null.
 */
package com.garrilix.common.bean

class RewardVideoParam {
    var position: Int = 0
    var type: Int = 0
    var taskId: String? = null
    var did: String? = null
}
