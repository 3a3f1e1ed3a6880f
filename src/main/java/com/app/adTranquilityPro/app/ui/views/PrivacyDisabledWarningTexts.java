/*
 * Singleton warning pair that supplies the message and title string resources for the
 * disabled-privacy warning.
 */
package com.app.adTranquilityPro.app.ui.views;

import com.app.AdTranquilityPro.R;

public final class PrivacyDisabledWarningTexts extends WarningTexts {
    public static final PrivacyDisabledWarningTexts INSTANCE = new PrivacyDisabledWarningTexts();

    @Override
    public final int getMessageRes() {
        return R.string.warning_text_ss_disabled_privacy;
    }

    @Override
    public final int getTitleRes() {
        return R.string.warning_text_ps_disabled_title;
    }
}
