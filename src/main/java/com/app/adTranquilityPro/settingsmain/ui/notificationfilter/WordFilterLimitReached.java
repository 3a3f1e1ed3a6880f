/*
 * A singleton state for 20 or more items; it is also the limit subject's starting value.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

public final class WordFilterLimitReached extends NotificationFilterState {

    public static final WordFilterLimitReached INSTANCE = new WordFilterLimitReached();
}
