/*
 * Holds a single event value, which sendEvent pushes into the view model's subject.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

/** Events the settings screen reports to its view model. */
enum class SettingsEvent {
    VPN_TOGGLED
}
