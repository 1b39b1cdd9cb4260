/*
 * Formats a duration for display.
 */
package unnamed

import java.util.Locale

object TimeFormatter {
    /** Seconds as mm:ss, or HH:mm:ss from one hour up. */
    fun format(totalSeconds: Int): String {
        // Negative input shows as 00:00.
        val s = totalSeconds.coerceAtLeast(0)
        // For example 3725 seconds gives 01:02:05 and 125 gives 02:05; Locale.US keeps ASCII
        // digits.
        return if (s >= 3600) String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
}
