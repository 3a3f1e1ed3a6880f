/*
 * Single shared instance of the third ListAction state; it has no fields.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class ListActionThird extends ListAction {
    public static final ListActionThird INSTANCE = new ListActionThird();
}
