/*
 * Stateless list item; the private constructor makes INSTANCE its only instance.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

public final class EmptyItem extends AdapterItem {
    public static final EmptyItem INSTANCE = new EmptyItem();

    private EmptyItem() {
    }
}
