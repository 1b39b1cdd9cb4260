/*
 * load starts the ad; the other three mirror the host page's states.
 */
package unnamed

/** 开屏广告，跟随页面生命周期 */
interface SplashAdPresenter {
    fun load()
    fun pause()
    fun resume()
    fun stop()
}
