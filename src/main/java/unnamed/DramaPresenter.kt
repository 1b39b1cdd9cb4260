package unnamed

/** 发现页的解锁与播放事件 */
interface DramaPresenter {
    fun isNeedBlock(view: Any, position: Int, params: List<Any>): Boolean
    fun requestUnlock(view: Any, position: Int, callback: RewardCallback, params: List<Any>)
    fun onPositionSelected(position: Int, params: List<Any>) {}
    fun onPlayStarted(params: List<Any>) {}
    fun onPlayResumed(params: List<Any>) {}
    fun onPlayPaused(params: List<Any>) {}
    fun onPlayCompleted(params: List<Any>) {}
    fun onLoadError(code: Int, msg: String, params: List<Any>) {}
    fun onReload(params: List<Any>) {}

    interface RewardCallback {
        fun onDramaRewardArrived()
    }
}
