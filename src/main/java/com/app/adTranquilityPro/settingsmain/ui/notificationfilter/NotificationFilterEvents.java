/*
 * A fixed set of three mode singletons. There is no equals override, so modes compare by identity,
 * and the name serves only toString.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

/**
 * The word list's display modes: INITIAL shows the first five words and "show more" when there
 * are more; COLLAPSED shows five words and "show more"; EXPANDED shows every word and "show less".
 */
public final class NotificationFilterEvents extends NotificationFilterEvent {
    public static final NotificationFilterEvents INITIAL = new NotificationFilterEvents("INITIAL");
    public static final NotificationFilterEvents COLLAPSED = new NotificationFilterEvents("COLLAPSED");
    public static final NotificationFilterEvents EXPANDED = new NotificationFilterEvents("EXPANDED");

    /**
     * Used only for toString; it plays no part in comparing modes.
     */
    private final String name;

    /**
     * Private, so the three constants are the only instances, which keeps identity comparison
     * reliable.
     */
    private NotificationFilterEvents(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
