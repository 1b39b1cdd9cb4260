/*
 * Every public method feeds toast with a duration; the application context is used, so callers
 * need not pass one.
 */
package unnamed

import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.garrilix.common.app.EventKeys

/** Short or long toasts from any thread. */
object ToastUtil {
    private fun toast(msg: CharSequence?, duration: Int) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(EventKeys.appContext, msg, duration).show() }
        // Toasts are made on the main thread; from any other thread the show is queued there, so
        // it appears a little later.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else TaskScheduler.post(show)
    }

    @JvmStatic
    fun show(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    /**
     * The resource is resolved immediately on the calling thread.
     */
    @JvmStatic
    fun showShort(@StringRes resId: Int) = toast(EventKeys.appContext.getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = toast(msg, Toast.LENGTH_LONG)

    /** [long] keeps the toast up longer. */
    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String?, long: Boolean = false) = toast(msg, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    @JvmStatic
    fun showError(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showWarning(msg: String?) = toast(msg, Toast.LENGTH_LONG)
}
