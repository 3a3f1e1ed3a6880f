/*
 * A singleton state that FilterListCombiner publishes when there are fewer than 20 items.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

public final class WordFilterLimitAvailable extends NotificationFilterState {

    public static final WordFilterLimitAvailable INSTANCE = new WordFilterLimitAvailable();
}
