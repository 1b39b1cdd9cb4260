/*
 * Reads on/off switches and the login flag from the shared config, where only 1 counts as on and a
 * missing userData means logged out. It also throttles repeated actions per key.
 */
package unnamed

import android.os.SystemClock

/** Server switches for optional popups, the login state, and click throttles. */
object UpdatePolicy {
    private const val CLICK_WINDOW_MS = 500L
    private val lastTimes = HashMap<String, Long>()

    @JvmStatic
    fun isEnabled(): Boolean = ShortPlayConfigHolder.config.update_switch == 1

    @JvmStatic
    fun isGoldDialogEnabled(): Boolean = ShortPlayConfigHolder.config.gold_dialog_switch == 1

    @JvmStatic
    fun isSignRemindEnabled(): Boolean = ShortPlayConfigHolder.config.sign_remind_switch == 1

    @JvmStatic
    fun isLoggedIn(): Boolean = ShortPlayConfigHolder.config.userData?.is_login == 1

    /** True when no click passed in the last half second. */
    @JvmStatic
    fun check(): Boolean = tryAcquire("click", CLICK_WINDOW_MS)

    @JvmStatic
    fun isAllowed(): Boolean = check()

    /** True, and takes the slot, when key was not acquired within the last windowMs. */
    @JvmStatic
    @Synchronized
    fun tryAcquire(key: String, windowMs: Long): Boolean {
        // Elapsed time since boot, so wall-clock changes don't shift windows.
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        // Refused calls keep the old time: accepted at 1000 ms, refused at 1300, accepted at 1500.
        if (last != null && now - last < windowMs) return false
        lastTimes[key] = now
        return true
    }
}
