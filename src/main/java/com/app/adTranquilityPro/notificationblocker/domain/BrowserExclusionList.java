/*
 * Holds the app repository and a list of two browser package names; ArraysKt.asList wraps the
 * literal array, so the list has a fixed size and cannot grow or shrink.
 */
package com.app.adTranquilityPro.notificationblocker.domain;

import com.app.adTranquilityPro.app.repository.AppRepository;
import kotlin.collections.ArraysKt;

import java.util.List;

public final class BrowserExclusionList {
    public final AppRepository repository;
    public final List browserPackages;

    public BrowserExclusionList(AppRepository repository) {
        this.repository = repository;
        this.browserPackages = ArraysKt.asList(new String[]{"com.android.chrome", "com.sec.android.app.sbrowser"});
    }
}
