/*
 * Mutable wrapper so an SdkConfig can be set or replaced after the holder is shared.
 */
package com.galdelia.android.utils;

import com.galdelia.android.SdkConfig;

public final class SdkConfigHolder {
    public SdkConfig config;
}
