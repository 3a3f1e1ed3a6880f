package com.app.adTranquilityPro.app.db;

import android.os.Bundle;

import com.google.gson.i0;
import com.google.gson.j0;
import com.google.gson.n;

public final class BundleTypeAdapterFactory implements j0 {
    @Override // com.google.gson.j0
    public final i0 a(n context, com.google.gson.reflect.a typeToken) {
        Class rawType = typeToken.getRawType();

            // Returns null for types not assignable to Bundle. For a Bundle, the context becomes
            // the adapter's delegate.
            if (!Bundle.class.isAssignableFrom(rawType)) {
                return null;
            }
            return new ValueTypeAdapter(this, context, 0);
    }
}
