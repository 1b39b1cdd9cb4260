/*
 * Passes the call to the presenter from getInstance(activity), adding nothing of its own; scene
 * and callback go through unchanged.
 */
package unnamed

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

/** 按场景展示激励视频 */
object RewardAdHelper {
    fun showRewardAd(activity: Activity, scene: String, callback: BestInterFullRewardAdPresenter.AdCallback) =
        BestInterFullRewardAdPresenter.getInstance(activity).show(activity, scene, callback)
}
