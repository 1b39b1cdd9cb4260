package unnamed

import android.content.Context
import android.util.Log

/** Stand-in for the analytics SDK: records each event and page view in order and logs it. */
object Analytics {
    private const val TAG = "Analytics"

    /** Every event and page view so far, as "event:id" or "page_start:name". */
    val events: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun getInstance(): Analytics = this

    val instance: Analytics
        @JvmName("instanceProperty") get() = this

    fun get(): Analytics = this

    operator fun invoke(): Analytics = this

    fun onEvent(context: Context?, eventId: String) {
        events.add("event:$eventId")
        Log.d(TAG, "onEvent $eventId")
    }

    fun track(context: Context?, eventId: String) = onEvent(context, eventId)

    fun trackEvent(context: Context?, eventId: String) = onEvent(context, eventId)

    fun log(context: Context?, eventId: String) = onEvent(context, eventId)

    fun onPageStart(context: Context?, page: String) {
        events.add("page_start:$page")
        Log.d(TAG, "onPageStart $page")
    }

    fun onPageEnd(context: Context?, page: String) {
        events.add("page_end:$page")
        Log.d(TAG, "onPageEnd $page")
    }

    fun trackPageShow(context: Context?, page: String) = onPageStart(context, page)

    fun trackPageHide(context: Context?, page: String) = onPageEnd(context, page)
}
