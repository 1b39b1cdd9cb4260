/*
 * ShortPlayConfigHolder calls onAdResult on failure and the other two on success.
 */
package unnamed

/** What the splash hears from the config load: a result code, the traffic-group request, and the end of loading. */
interface SplashLifecycleListener {
    fun onAdResult(adResultCode: String)
    fun onProgressComplete()
    fun onGroupRequest(groupId: Int, code: String)
}
