/*
 * An empty base type for the word-limit states, such as WordFilterLimitAvailable and
 * WordFilterLimitReached.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

public abstract class NotificationFilterState {
}
