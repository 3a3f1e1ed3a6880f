/*
 * Singleton warning pair for the general message, using the same resource ids that
 * YouAreNotProtectedPanel shows by default.
 */
package com.app.adTranquilityPro.app.ui.views;

import com.app.AdTranquilityPro.R;

public final class GeneralWarningTexts extends WarningTexts {
    public static final GeneralWarningTexts INSTANCE = new GeneralWarningTexts();

    @Override
    public final int getMessageRes() {
        return R.string.warning_text;
    }

    @Override
    public final int getTitleRes() {
        return R.string.warning_text_title;
    }
}
