/*
 * Single shared instance of the second ListAction state; it has no fields.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class ListActionSecond extends ListAction {
    public static final ListActionSecond INSTANCE = new ListActionSecond();
}
