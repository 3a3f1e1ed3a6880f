/*
 * Holds one Context in a final field, set once by the constructor.
 */
package com.app.adTranquilityPro.subscriptions.repository;

import android.content.Context;

/**
 * Holds a {@link Context}.
 */
public final class ContextHolder {
    public final Context context;


    public ContextHolder(Context context) {
        this.context = context;
    }
}
