/*
 * Fixed ids for the places a rewarded video is requested from, all in the 1001 to 1005 range.
 */
package com.garrilix.common.event

/** Where a rewarded video was requested from; reported back in TaskDoneEvent and RewardEvent. */
object TaskRewardPosition {
    const val DRAMA_UNLOCK = 1001
    const val UNLOCK_WITHDRAW = 1002
    const val WITHDRAW_VIDEO = 1003
    const val RED_PAPER_REWARD = 1004
    const val DRAW_OUT = 1005
}
