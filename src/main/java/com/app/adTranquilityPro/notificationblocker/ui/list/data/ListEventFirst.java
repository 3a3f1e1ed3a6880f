/*
 * Single shared instance of the first list event; callers compare it by type.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class ListEventFirst extends ListEvent {
    public static final ListEventFirst INSTANCE = new ListEventFirst();
}
