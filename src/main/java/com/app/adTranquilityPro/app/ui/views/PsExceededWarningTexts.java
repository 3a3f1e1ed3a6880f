/*
 * Singleton warning pair that supplies the message and title string resources for the Ps-exceeded
 * warning.
 */
package com.app.adTranquilityPro.app.ui.views;

import com.app.AdTranquilityPro.R;

public final class PsExceededWarningTexts extends WarningTexts {
    public static final PsExceededWarningTexts INSTANCE = new PsExceededWarningTexts();

    @Override
    public final int getMessageRes() {
        return R.string.warning_text_ps_exceeded;
    }

    @Override
    public final int getTitleRes() {
        return R.string.warning_text_ps_exceeded_title;
    }
}
