/*
 * Routes a reward-ad outcome back to the AdRequest that asked for it.
 */
package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.TaskDoneEvent
import org.greenrobot.eventbus.EventBus

/** 任务激励视频看完：发出 TaskDoneEvent(任务位置)，并通知请求上的监听 */
class AdCallback(private val request: AdRequest) : BestInterFullRewardAdPresenter.AdCallback {
    override fun onSuccess(type: Int, msg: String?) {
        EventBus.getDefault().post(TaskDoneEvent(request.position))
        // The reward amount is always 1, and a null message is passed on as empty text.
        request.videoListener?.onReward(1f, msg ?: "")
    }

    /**
     * An error only notifies the listener; no TaskDoneEvent is posted.
     */
    override fun onAdError(type: Int, errorMsg: String) {
        request.videoListener?.onRewardVideoError(errorMsg)
    }
}
