/*
 * Mutable holder handed to PlayerFactory.create, which sets its callback.
 */
package unnamed

/** 播放哪部剧、从第几集（0 起）开始，事件交给谁 */
class PlayerParams {
    var id: String = ""
    var current: Int = 0
    var listener: DramaPlayerListener? = null
    var callback: DramaDetailCallback? = null
}
