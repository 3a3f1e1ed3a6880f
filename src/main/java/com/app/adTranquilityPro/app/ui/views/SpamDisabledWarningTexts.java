/*
 * Singleton warning pair that supplies the message and title string resources for the
 * disabled-spam warning.
 */
package com.app.adTranquilityPro.app.ui.views;

import com.app.AdTranquilityPro.R;

public final class SpamDisabledWarningTexts extends WarningTexts {
    public static final SpamDisabledWarningTexts INSTANCE = new SpamDisabledWarningTexts();

    @Override
    public final int getMessageRes() {
        return R.string.warning_text_ss_disabled_spam;
    }

    @Override
    public final int getTitleRes() {
        return R.string.warning_text_ss_disabled_title;
    }
}
