/*
 * Holds the notification module's string ids as constants, each copied from the app's generated R
 * class, so module code can name the VPN channel and the notification text for each connection
 * state.
 */
package com.garleria.notificationmodule;

import com.app.AdTranquilityPro.R;

// String resource ids of the notification module: the app's own strings.
public final class StringIds {
    /**
     * Only the static ids are meant to be used, so the class cannot be instantiated.
     */
    private StringIds() {
    }

    /** The name of the VPN notification channel. */
    public static final int belkav_vpn_serv_started = R.string.belkav_vpn_serv_started;
    /** The notification text while the VPN is connected. */
    public static final int notifcation_title_active = R.string.notifcation_title_active;
    /** The notification text while the VPN is connecting or paused. */
    public static final int notifcation_title_inactive = R.string.notifcation_title_inactive;
}
