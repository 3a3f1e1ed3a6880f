/*
 * Singleton warning pair that returns 0 for both the message resource id and the title resource
 * id.
 */
package com.app.adTranquilityPro.app.ui.views;

public final class NoWarningTexts extends WarningTexts {
    public static final NoWarningTexts INSTANCE = new NoWarningTexts();

    @Override
    public final int getMessageRes() {
        return 0;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }
}
