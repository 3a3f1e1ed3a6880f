package androidx.activity

/**
 * Back-event handler for [OnBackPressedDispatcher]: mode 0 stores the last enabled
 * callback as the in-progress one, any other mode only looks it up.
 */
class r(
    val dispatcher: OnBackPressedDispatcher,
    val mode: Int
) : (BackEventCompat) -> Unit {
    /**
     * Runs on each back event; the event itself is never read, only the dispatcher's callback
     * list.
     */
    override fun invoke(backEvent: BackEventCompat) {
        when (mode) {
            // Picks the most recently added enabled callback; stores null when none is enabled.
            0 -> dispatcher.inProgressCallback = dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
            else -> dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
        }
    }
}
