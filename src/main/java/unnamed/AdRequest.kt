package unnamed

import android.app.Activity

/**
 * 一次广告请求：在哪个页面、什么类型、为哪个任务位置；build() 给出广告位
 */
open class AdRequest(val activity: Activity? = null, val type: Int = 0, val adCode: String = "") {
    var position = 0
        private set
    var taskId = ""
        private set
    var did = ""
        private set
    var videoListener: RewardVideoListener? = null
        private set

    fun setTaskInfo(position: Int, taskId: String?, did: String?) {
        this.position = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
    }

    fun setListener(listener: RewardVideoListener?) {
        videoListener = listener
    }

    fun build(): String = adCode.ifEmpty { "reward:$type:$position" }
}
