package com.app.adTranquilityPro.settingsmain.db;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsPreferences {
    public final SharedPreferences preferences;

    public SettingsPreferences(Context context) {
        // Mode 0 is private mode, so only this app can read the file.
        this.preferences = context.getSharedPreferences("settings_preferences", 0);
    }

    public final boolean isPushBlockerEnabled() {
        // Both flags read false until they are first written.
        return this.preferences.getBoolean("key_push_blocker_enabled", false);
    }

    public final boolean isVpnEnabled() {
        return this.preferences.getBoolean("key_vpn_enabled", false);
    }

    // The same two switches under the names their callers use.

    /** The push blocker switch, as the settings screen reads it. */
    public final boolean isPushEnabled() {
        return isPushBlockerEnabled();
    }

    /** The VPN switch, as the start, reboot, wake-up and restart paths check it before connecting. */
    public final boolean isEnabled() {
        return isVpnEnabled();
    }

    /** The VPN switch, as the VPN checks whether a connection is expected. */
    public final boolean isRunning() {
        return isVpnEnabled();
    }
}
