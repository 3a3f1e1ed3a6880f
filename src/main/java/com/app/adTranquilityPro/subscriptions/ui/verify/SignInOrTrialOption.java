package com.app.adTranquilityPro.subscriptions.ui.verify;

import com.google.android.play.core.appupdate.n;

import kotlin.enums.EnumEntries;

/**
 * The two choices offered on the verify screen.
 */
public enum SignInOrTrialOption {
    SignIn,
    FreeTrial;

    /**
     * Built once from values(), so its order follows declaration order: SignIn, then FreeTrial.
     */
    private static final EnumEntries $ENTRIES = n.l(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
