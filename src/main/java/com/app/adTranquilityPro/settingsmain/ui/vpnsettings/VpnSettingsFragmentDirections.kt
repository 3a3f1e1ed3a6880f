/*
 * Builds the navigation action to the fullscreen confirmation. It puts the destination into the
 * arguments Bundle under the key that DialogInteractor reads back.
 */
package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.AdTranquilityPro.R

/**
 * The settings graph's actions from the VPN settings screen, as Safe Args would generate them
 * (settings_nav_graph: action fullscreenConfirm with the argument "destination").
 */
class VpnSettingsFragmentDirections private constructor() {
    /**
     * Private, so callers only ever get a NavDirections from fullscreenConfirm. As a data class,
     * two directions with equal destinations compare equal.
     */
    private data class FullscreenConfirm(val destination: FullscreenConfirmDestination) : NavDirections {
        override val actionId: Int get() = R.id.fullscreenConfirm
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("destination", destination) }
    }

    companion object {
        /**
         * The only way to build the action, so every Bundle it makes carries a destination.
         */
        fun fullscreenConfirm(destination: FullscreenConfirmDestination): NavDirections =
            FullscreenConfirm(destination)
    }
}
