package unnamed

/** The short-drama player SDK finished starting; isRefresh() tells pages to load again. */
class DPInitEvent(val success: Boolean = true) {
    fun isRefresh(): Boolean = success
}
