/*
 * Same pattern as the other marker items: stateless, with INSTANCE as its only instance.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

public final class HeaderItem extends AdapterItem {
    public static final HeaderItem INSTANCE = new HeaderItem();

    private HeaderItem() {
    }
}
