/*
 * Enumerates the two app store kinds this code distinguishes.
 */
package com.galdelia.android.utils;

public enum StoreType {
    PlayStore,
    Huawei;
}
