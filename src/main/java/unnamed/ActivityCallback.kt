/*
 * Two callbacks: one carries a code and an optional URL, the other an optional type.
 */
package unnamed

/** What a config loader tells the activity that started it. */
interface ActivityCallback {
    fun onCallback(what: Int, url: String?)

    fun onTypeChanged(type: String?)
}
