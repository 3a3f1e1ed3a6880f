/*
 * An AtomicInteger lets screens read and set the index from any thread; it starts at 0.
 */
package com.app.adTranquilityPro.app.ui

import java.util.concurrent.atomic.AtomicInteger

/**
 * UI state shared by the screens of one view model: the selected navigation index, -1 when no
 * tab is selected (set so when the plans screen is opened from the support chat).
 */
class UiStateHolder {
    val index = AtomicInteger(0)
}
