package unnamed

/**
 * 短剧播放器的事件；params 里有 dramaId、position（0 起的集数）、total
 */
interface DramaPlayerListener {
    fun onDPVideoPlay(params: Map<String, Any>?) {}
    fun onDPVideoPause(params: Map<String, Any>?) {}
    fun onDPVideoCompletion(params: Map<String, Any>?) {}
    fun onDPPageChange(position: Int, params: Map<String, Any>?) {}

    /** 第 index 集是否要先解锁 */
    fun isNeedBlock(view: Any?, index: Int, params: Map<String, Any>?): Boolean = false

    /** 被拦下的第 index 集请求解锁；解锁后调用 callback 开始播放 */
    fun onDPVideoPlayRequired(view: Any?, index: Int, callback: RewardCallback?, params: Map<String, Any>?) {}
    fun onDPLoadSuccess(dramas: List<Map<String, Any>>?) {}
    fun onDPLoadError(code: Int, msg: String?, params: Map<String, Any>?) {}

    interface RewardCallback {
        fun onDramaRewardArrived()
    }
}
