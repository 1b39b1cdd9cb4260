package unnamed

/** Hears a dialog's state; 0 means it closed after a full show. */
fun interface DialogStateListener {
    fun onStateChanged(state: Int)
}
