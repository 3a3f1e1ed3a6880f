/*
 * Shared Rx Consumer that casts each item to WarningTexts and does nothing with it; an item of any
 * other type throws ClassCastException.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import com.app.adTranquilityPro.app.ui.views.WarningTexts;

public final class IgnoreConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public static final IgnoreConsumer INSTANCE = new IgnoreConsumer();

    @Override
    public void accept(Object obj) {
        WarningTexts texts = (WarningTexts) obj;
    }
}
