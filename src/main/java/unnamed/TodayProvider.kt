/*
 * One shared entry point for the current date string, taken from DateUtil.
 */
package unnamed

object TodayProvider {
    /** Today in the form DateUtil.getCurrentDate() stores. */
    fun today(): String = DateUtil.getCurrentDate()
}
