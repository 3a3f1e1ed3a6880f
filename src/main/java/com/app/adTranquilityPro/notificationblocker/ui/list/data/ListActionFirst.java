/*
 * Single shared instance of the first ListAction state, the only one without a header.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class ListActionFirst extends ListAction {
    public static final ListActionFirst INSTANCE = new ListActionFirst();
}
