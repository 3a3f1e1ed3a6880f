/*
 * Single shared instance of the third list event; callers compare it by type.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class ListEventThird extends ListEvent {
    public static final ListEventThird INSTANCE = new ListEventThird();
}
