package unnamed

/** 短剧详情分页的回调 */
interface DramaDetailCallback {
    fun onDataLoaded(dramas: List<Map<String, Any>>)
    fun onDataLoadFailed(code: Int, msg: String, params: List<Any>)
    fun onRetry(params: List<Any>) {}
    fun onPageSelected(position: Int, params: List<Any>)
    fun isNeedBlock(view: Any, position: Int, params: List<Any>): Boolean
    fun requestUnlock(view: Any, position: Int, callback: RewardCallback, params: List<Any>)
    fun onPlayStarted(params: Map<String, Any>)
    fun onPlayResumed(params: Map<String, Any>)
    fun onPlayPaused(params: Map<String, Any>)
    fun onPlayCompleted(params: Map<String, Any>)

    interface RewardCallback {
        fun onDramaRewardArrived()
    }
}
