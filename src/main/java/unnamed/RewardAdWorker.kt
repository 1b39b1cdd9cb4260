/*
 * Renames two AdRequest methods: setRewardListener for setListener and getAdParam for build.
 */
package unnamed

import android.app.Activity

/** 弹窗里的激励视频请求，结果交给 RewardVideoListener */
class RewardAdWorker(activity: Activity, type: Int) : RewardAdRequest(activity, type) {
    fun setRewardListener(listener: RewardVideoListener?) = setListener(listener)

    fun getAdParam(): String = build()
}
