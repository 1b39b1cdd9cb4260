/*
 * Passes a block to ThreadUtil.runOnUiThread to run on the UI thread.
 */
package unnamed

object UiExecutor {
    fun execute(block: () -> Unit) = ThreadUtil.runOnUiThread(block)
}
