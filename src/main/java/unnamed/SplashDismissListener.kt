/*
 * One callback covers all endings, so callers cannot tell which happened.
 */
package unnamed

/** 开屏广告结束（关闭、跳过或加载失败） */
interface SplashDismissListener {
    fun onAdDismiss()
}
