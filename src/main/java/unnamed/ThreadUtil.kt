/*
 * Unlike TaskScheduler.post, runs inline on the main thread, finishing before runOnUiThread
 * returns.
 */
package unnamed

import android.os.Looper

object ThreadUtil {
    /** Runs [block] now when on the main thread, else posts it there. */
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else TaskScheduler.post(Runnable(block))
    }
}

/**
 * Both aliases name this object.
 */
typealias ThreadUtils = ThreadUtil
typealias UiThreadHelper = ThreadUtil
