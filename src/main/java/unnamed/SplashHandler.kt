/*
 * Messages run on the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** A main-thread handler that passes its messages to a listener it does not keep alive. */
class SplashHandler(listener: MessageListener) : Handler(Looper.getMainLooper()) {
    /**
     * Held weakly so queued messages do not keep the listener from being collected.
     */
    private val listener = WeakReference(listener)

    fun interface MessageListener {
        fun handleMsg(msg: Message)
    }

    override fun handleMessage(msg: Message) {
        // Once the listener is gone, messages are dropped silently.
        listener.get()?.handleMsg(msg)
    }
}
