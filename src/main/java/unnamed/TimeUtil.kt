/*
 * Thin time helpers; nextDayMillis comes from DateUtil.getNextDayTime.
 */
package unnamed

object TimeUtil {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun nextDayMillis(): Long = DateUtil.getNextDayTime()
}
