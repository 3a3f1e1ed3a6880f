package com.app.adTranquilityPro.app.ui.data;

import androidx.work.impl.g0;

/**
 * Stateless singleton with no fields.
 */
public final class NoneEvent extends g0 {
    public static final NoneEvent INSTANCE = new NoneEvent();
}
