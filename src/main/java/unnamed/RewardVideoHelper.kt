/*
 * Builds a one-off AdRequest from the param and shows it with an inline listener; nothing is
 * returned to the caller.
 */
package unnamed

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.DpRewardEvent
import org.greenrobot.eventbus.EventBus

/** 为任务位置展示激励视频，看完发出 DpRewardEvent */
object RewardVideoHelper {
    fun show(activity: Activity?, param: RewardVideoParam) {
        // With no activity nothing is shown and no event is posted.
        activity ?: return
        val request = AdRequest(activity, param.type).apply { setTaskInfo(param.position, param.taskId, param.did) }
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, request.build(),
            object : BestInterFullRewardAdPresenter.RewardAdListener {
                override fun onReward(code: Int, message: String) {
                    EventBus.getDefault().post(DpRewardEvent(param.position, param.position, "0", message))
                }

                // A failure only shows a toast; no event is posted, so subscribers waiting for
                // DpRewardEvent hear nothing.
                override fun onFail(code: Int) = ToastUtil.show("广告加载失败，请稍后再试")
            })
    }
}
