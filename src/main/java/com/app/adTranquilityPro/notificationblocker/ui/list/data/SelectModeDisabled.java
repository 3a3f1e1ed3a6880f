/*
 * Single shared instance meaning select mode is off; it carries no ids.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class SelectModeDisabled extends SelectMode {
    public static final SelectModeDisabled INSTANCE = new SelectModeDisabled();
}
