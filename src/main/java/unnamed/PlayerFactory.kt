/*
 * The callback is stored into params before setParams, so the fragment gets the bridge along with
 * the drama id and start episode. Page-level events carry the fragment's buildParams(position),
 * not the list the fragment passed in.
 */
package unnamed

import com.garrilix.player.core.fragment.DramaDetailPagerFragment

/** 用 DKPlayer 分页播放器建一部剧的播放器，把分页的回调转给 params.listener */
object PlayerFactory {
    fun create(params: PlayerParams): DramaPlayer {
        val fragment = DramaDetailPagerFragment()
        // Read once here, so changing params.listener after create does not redirect events.
        val listener = params.listener
        params.callback = object : DramaDetailCallback {
            override fun onDataLoaded(dramas: List<Map<String, Any>>) {
                listener?.onDPLoadSuccess(dramas)
            }

            override fun onDataLoadFailed(code: Int, msg: String, params: List<Any>) {
                listener?.onDPLoadError(code, msg, null)
            }

            override fun onPageSelected(position: Int, params: List<Any>) {
                listener?.onDPPageChange(position, fragment.buildParams(position))
            }

            // With no listener, no page is blocked.
            override fun isNeedBlock(view: Any, position: Int, params: List<Any>): Boolean =
                listener?.isNeedBlock(view, position, fragment.buildParams(position)) ?: false

            // The listener's RewardCallback is adapted back to the fragment's, so
            // onDramaRewardArrived from the listener reaches the fragment's waiting page.
            override fun requestUnlock(view: Any, position: Int, callback: DramaDetailCallback.RewardCallback, params: List<Any>) {
                listener?.onDPVideoPlayRequired(view, position, object : DramaPlayerListener.RewardCallback {
                    override fun onDramaRewardArrived() = callback.onDramaRewardArrived()
                }, fragment.buildParams(position))
            }

            override fun onPlayStarted(params: Map<String, Any>) {
                listener?.onDPVideoPlay(params)
            }

            // Resume is reported the same way as a first start, so the listener cannot tell them
            // apart.
            override fun onPlayResumed(params: Map<String, Any>) {
                listener?.onDPVideoPlay(params)
            }

            override fun onPlayPaused(params: Map<String, Any>) {
                listener?.onDPVideoPause(params)
            }

            override fun onPlayCompleted(params: Map<String, Any>) {
                listener?.onDPVideoCompletion(params)
            }
        }
        fragment.setParams(params)
        return DramaPlayer(fragment)
    }
}
