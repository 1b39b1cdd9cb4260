/*
 * Adds setParams as another name for AdRequest.setTaskInfo; taskId and did may be null.
 */
package unnamed

import android.app.Activity

/** 激励视频请求，setParams 记下任务位置 */
open class RewardAdRequest(activity: Activity, type: Int) : AdRequest(activity, type) {
    fun setParams(position: Int, taskId: String?, did: String?) = setTaskInfo(position, taskId, did)
}
