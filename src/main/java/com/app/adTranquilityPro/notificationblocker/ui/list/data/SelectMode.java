/*
 * Empty base for select-mode state: SelectModeDisabled, or SelectMode$Enabled with the chosen ids.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public abstract class SelectMode {

}
