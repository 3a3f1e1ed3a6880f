/*
 * Single shared instance of the second list event; callers compare it by type.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class ListEventSecond extends ListEvent {
    public static final ListEventSecond INSTANCE = new ListEventSecond();
}
