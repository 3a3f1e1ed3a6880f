/*
 * Converts event payload Bundles to JSON text and back through one Gson instance with a Bundle
 * adapter factory registered, so the DAO can keep payloads in a text column.
 */
package com.app.adTranquilityPro.analytics.db;

import android.os.Bundle;

import com.app.adTranquilityPro.app.db.BundleTypeAdapterFactory;
import com.google.firebase.crashlytics.internal.model.m0;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class AnalyticEventPayloadTypeConverter {
    private final Gson gson;
    private final Type type;

    public AnalyticEventPayloadTypeConverter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new BundleTypeAdapterFactory());
        this.gson = gsonBuilder.create();
        // The anonymous TypeToken subclass keeps the Bundle type at runtime for both directions.
        this.type = new TypeToken<Bundle>() {
        }.getType();
    }

    public final String fromBundle(Bundle bundle) {
        if (bundle == null) {
            // A null bundle is written as the empty string, and toBundle below maps the empty
            // string back to null, so null round-trips.
            return "";
        }
        String json = this.gson.toJson(bundle, this.type);
        m0.p(json, "toJson(...)");
        return json;
    }

    public final Bundle toBundle(String json) {
        Bundle bundle = null;
        m0.q(json, "json");
        if (json.length() != 0) {
            bundle = (Bundle) this.gson.fromJson(json, this.type);
        }
        return bundle;
    }
}
