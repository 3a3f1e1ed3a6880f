/*
 * Builds, at class load, a table from each ConsentMode ordinal to a case number from 1 to 5, so
 * code can switch on a mode by indexing this array.
 */
package com.galdelia.android.params;

public abstract class ConsentModeSwitchMap {

    public static final int[] $SwitchMap$com$galdelia$android$params$ConsentMode;

    static {
        // The array is sized by the enum's constant count, and any slot not assigned below stays
        // 0.
        int[] array = new int[ConsentMode.values().length];
        $SwitchMap$com$galdelia$android$params$ConsentMode = array;
        // Each store is guarded on its own, so a constant missing at run time leaves its slot at 0
        // rather than failing class loading.
        try {
            array[ConsentMode.IMPLICIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$com$galdelia$android$params$ConsentMode[ConsentMode.EXPLICIT_OPTIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$com$galdelia$android$params$ConsentMode[ConsentMode.EXPLICIT_OPTOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$com$galdelia$android$params$ConsentMode[ConsentMode.EXPLICIT_OPTOUT_BLACKLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$com$galdelia$android$params$ConsentMode[ConsentMode.EXPLICIT_OPTIN_WHITELIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {

        }
    }
}
