/*
 * RewardAdListener calls onReward on success and onRewardVideoError on failure.
 */
package unnamed

/** 激励视频结果 */
interface RewardVideoListener {
    fun onReward(rewardAmount: Float, extra: String)
    fun onRewardVideoError(errMsg: String)
}
