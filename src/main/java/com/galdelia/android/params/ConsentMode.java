/*
 * Lists the consent modes a caller can choose between.
 */
package com.galdelia.android.params;

public enum ConsentMode {
    EXPLICIT_OPTIN,
    EXPLICIT_OPTOUT,
    EXPLICIT_OPTOUT_BLACKLIST,
    EXPLICIT_OPTIN_WHITELIST,
    IMPLICIT
}
