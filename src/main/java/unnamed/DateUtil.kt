package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    /** Now, in the given SimpleDateFormat pattern. */
    @JvmStatic
    fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getCurrentDate(): String = format("yyyy-MM-dd")

    /** The first millisecond of tomorrow. */
    @JvmStatic
    fun getNextDayTime(): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

typealias DateFormatter = DateUtil
