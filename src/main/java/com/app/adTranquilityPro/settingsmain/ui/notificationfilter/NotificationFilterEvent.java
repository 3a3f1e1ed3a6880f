/*
 * An empty base type for the display-mode values that FilterListCombiner switches on.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

public abstract class NotificationFilterEvent {
}
