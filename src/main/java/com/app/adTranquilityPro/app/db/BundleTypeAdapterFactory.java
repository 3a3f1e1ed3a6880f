/*
 * Gson factory that handles Bundle and its subclasses with a kind-0 ValueTypeAdapter. It passes in
 * the requesting Gson, so values inside the bundle are written by that same instance.
 */
package com.app.adTranquilityPro.app.db;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class BundleTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson context, TypeToken<T> typeToken) {
        Class rawType = typeToken.getRawType();

            // Returning null tells Gson this factory does not handle the type, so Gson moves on to
            // its next factory.
            if (!Bundle.class.isAssignableFrom(rawType)) {
                return null;
            }
            return (TypeAdapter<T>) new ValueTypeAdapter(this, context, 0);
    }
}
