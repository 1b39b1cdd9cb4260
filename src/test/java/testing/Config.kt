/*
 * Runs one fresh config load outside any activity and reports the first code its callback
 * receives, or null if idleUntil's default 10 seconds pass first.
 */
package testing

import unnamed.ActivityCallback
import unnamed.ShortPlayConfigHolder

/** Loads the app's config as the splash does, running the main looper as [idleUntil] does until it answers; returns the answer's code, null if none came. */
fun loadConfig(sleepMs: Long = 50, idleMs: Long = 100): Int? {
    var code: Int? = null
    ShortPlayConfigHolder(object : ActivityCallback {
        // Any callback ends the wait, because idleUntil checks that code is no longer null;
        // onTypeChanged is ignored.
        override fun onCallback(what: Int, url: String?) { code = what }
        override fun onTypeChanged(type: String?) {}
    }).load()
    idleUntil(sleepMs = sleepMs, idleMs = idleMs) { code != null }
    return code
}
