package androidx.activity

/**
 * No-argument back action for [OnBackPressedDispatcher]: mode 1 clears the in-progress
 * callback, any other mode dispatches a back press.
 */
class s(
    val dispatcher: OnBackPressedDispatcher,
    val mode: Int
) : () -> Unit {
    /**
     * Takes no arguments; mode alone selects the action, and any mode outside 1 behaves like 0.
     */
    override fun invoke() {
        when (mode) {
            0 -> dispatcher.onBackPressed()
            1 -> {
                dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                // Cleared after the lookup, so a later back press no longer sees a callback in
                // progress.
                dispatcher.inProgressCallback = null
            }
            else -> dispatcher.onBackPressed()
        }
    }
}
