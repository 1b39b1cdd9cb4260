package unnamed

/** The short-drama player SDK finished starting. */
class DPInitEvent(val success: Boolean = true)
