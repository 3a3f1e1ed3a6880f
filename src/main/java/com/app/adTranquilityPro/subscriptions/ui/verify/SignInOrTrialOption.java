/*
 * Two choices, sign-in or free trial. getEntries returns an entries list built once from values(),
 * in declaration order.
 */
package com.app.adTranquilityPro.subscriptions.ui.verify;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SignInOrTrialOption {
    SignIn,
    FreeTrial;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
