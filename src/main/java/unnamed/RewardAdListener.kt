/*
 * Sends presenter results to two audiences: app-wide EventBus subscribers and the request's own
 * video listener.
 */
package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.RewardEvent
import org.greenrobot.eventbus.EventBus

/** 激励视频看完：发出 RewardEvent(类型, 任务位置)，并通知请求上的监听 */
open class RewardAdListener(private val request: AdRequest) : BestInterFullRewardAdPresenter.RewardAdListener {
    override fun onReward(code: Int, message: String) {
        EventBus.getDefault().post(RewardEvent(request.type, request.position))
        request.videoListener?.onReward(1f, message)
    }

    override fun onFail(code: Int) {
        // Failure reaches only the listener, not EventBus, with the code folded into text, e.g.
        // code 3 gives RewardVideoError3.
        request.videoListener?.onRewardVideoError("RewardVideoError$code")
    }
}
