/*
 * Subclasses are the states; the companion getter returns NoneEvent's single instance on each read
 * rather than a stored copy.
 */
package com.app.adTranquilityPro.app.ui.data

/**
 * The main screen's work state: ProtectionEvent once the protection state is known, NoneEvent
 * before that.
 */
abstract class MainScreenState {
    companion object {
        /** The state before any protection event, read lazily so the subclass is built first. */
        val Initial: MainScreenState get() = NoneEvent.INSTANCE
    }
}
