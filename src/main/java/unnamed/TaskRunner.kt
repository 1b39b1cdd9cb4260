/*
 * Runs blocks off or on the main thread.
 */
package unnamed

import java.util.concurrent.Executors

object TaskRunner {
    /**
     * One worker thread: background blocks run one at a time, in order.
     */
    private val background = Executors.newSingleThreadExecutor()

    fun runInBackground(block: () -> Unit) {
        background.execute(block)
    }

    fun runOnMainThread(block: () -> Unit) = ThreadUtil.runOnUiThread(block)
}
