/*
 * Gives two of the NotificationFilterEvents constants the names the adapter's buttons use. Both
 * names point to the very same objects.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

/**
 * The list modes the adapter's buttons ask for (FilterStateAction): ADD comes from the "show less"
 * button and collapses the list, DELETE from the "show more" button and expands it. They go into
 * the same mode subject as NotificationFilterEvents.
 */
public final class FilterMode {
    /**
     * The same instance as COLLAPSED, so an identity check against either name matches.
     */
    public static final NotificationFilterEvent ADD = NotificationFilterEvents.COLLAPSED;
    public static final NotificationFilterEvent DELETE = NotificationFilterEvents.EXPANDED;

    private FilterMode() {
    }
}
