/*
 * Small helpers for the VPN settings fragment. They provide a settings wrapper resolved from Koin,
 * a confirmation runner that goes through the system VPN consent, and a snackbar shortcut. The
 * fullscreen confirmation reads the destination back out of the NavDirections Bundle. It always
 * answers through the fragment's onActivityResult with the destination's result code.
 */
package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

import android.app.Activity
import android.net.VpnService
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.get

/** The app settings the VPN settings screen writes. */
class VpnSettingsComponent(private val settings: SettingsStore) {
    /** "Fail safe" is the VPN being wanted on; the screen's switch shows its inverse ("VPN off"). */
    inner class FailSafe {
        /**
         * Reads and writes the same stored VPN flag as SettingsStore; there is no separate
         * fail-safe value.
         */
        var isFailSafe: Boolean
            get() = settings.preferences.isVpnEnabled()
            set(value) = settings.setVpnEnabled(value)
    }

    val failSafe = FailSafe()
}

/**
 * Resolves SettingsStore from Koin on every call and wraps it in a new component, so the Koin
 * graph must define one.
 */
fun Fragment.requireAppComponent(): VpnSettingsComponent = VpnSettingsComponent(get())

/**
 * Shows the fullscreen confirmations a screen asks for. The VPN confirmation is the system's VPN
 * consent screen: its answer comes back to the fragment's onActivityResult with the destination's
 * result code (directly with RESULT_OK when consent was given before).
 */
class DialogInteractor(private val fragment: Fragment) {
    fun showFullscreenConfirm(directions: NavDirections) {
        // The cast fails when the directions carry no FullscreenConfirmDestination under
        // "destination". VpnSettingsFragmentDirections.fullscreenConfirm always puts one there.
        @Suppress("DEPRECATION")
        val destination = directions.arguments.getSerializable("destination") as FullscreenConfirmDestination
        // prepare returns null when this app already holds VPN consent, and otherwise the system
        // consent intent.
        val consent = VpnService.prepare(fragment.requireActivity())
        @Suppress("DEPRECATION")
        if (consent == null) {
            // Consent was already given, so the fragment's result handler runs at once with
            // RESULT_OK. Both cases then share one code path.
            fragment.onActivityResult(destination.resultCode, Activity.RESULT_OK, null)
        } else {
            // The destination's resultCode is used as the request code. requestCode and the two
            // boolean fields play no part here.
            fragment.startActivityForResult(consent, destination.resultCode)
        }
    }
}

fun Fragment.requireDialogInteractor(): DialogInteractor = DialogInteractor(this)

/** The request code a rationale is asked with. */
fun Fragment.requestRationale(request: RationalizationRequest): Int = request.requestCode

/** Shows [message] in a snackbar on [anchor]. */
fun Activity.showSnackbar(message: String, anchor: View) {
    // Snackbar.make finds a suitable parent starting from anchor; the receiver activity itself is
    // not used.
    Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show()
}
