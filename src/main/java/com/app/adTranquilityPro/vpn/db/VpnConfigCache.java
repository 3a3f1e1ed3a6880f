/*
 * Stores VPN configs and the server list as JSON strings in the SharedPreferences file
 * vpn_config_preferences, under key_config and key_servers. Gson converts between that JSON and
 * List<ConfigCacheEntry> or List<SrvListData>, using Type objects built once in the constructor so
 * the element types survive erasure. Each save replaces the whole list for its key. Each load
 * returns an empty list when the key is absent or its value is blank.
 */
package com.app.adTranquilityPro.vpn.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.internal.model.m0;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptyList;

public final class VpnConfigCache {
    public final Type configListType;
    public final Gson gson;
    public final SharedPreferences preferences;
    public final Type serverListType;


    public VpnConfigCache(Context context, Gson gson) {
        this.gson = gson;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("vpn_config_preferences", 0);
        m0.p(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
        // The parameterized type lets Gson build ConfigCacheEntry objects rather than generic
        // maps.
        Type configListType = TypeToken.getParameterized(List.class, ConfigCacheEntry.class).getType();
        m0.p(configListType, "getType(...)");
        this.configListType = configListType;
        Type serverListType = TypeToken.getParameterized(List.class, SrvListData.class).getType();
        m0.p(serverListType, "getType(...)");
        this.serverListType = serverListType;

    }

    public final List<ConfigCacheEntry> loadConfigs() {
        String string_cacheEntriesJson = this.preferences.getString("key_config", "");
        if (string_cacheEntriesJson == null) {
            string_cacheEntriesJson = "";
        }
        // An absent key yields the default empty string, so first use returns an empty list
        // without parsing.
        if (string_cacheEntriesJson.length() == 0) {
            return (List) EmptyList.INSTANCE;
        }
        // The whole stored array is parsed on every call; nothing is kept in memory between loads.
        Object configs = this.gson.fromJson(string_cacheEntriesJson, this.configListType);
        m0.n(configs);
        return (List) configs;
    }

    /** Replaces the cached configs; each entry carries the time it was fetched. */
    public final void saveConfigs(List<ConfigCacheEntry> entries) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadConfigs already sees the new list.
        preferences.edit().putString("key_config", gson.toJson(entries, configListType)).apply();
    }

    /** Replaces the cached server list; each entry carries the time it was fetched. */
    public final void saveServers(List<SrvListData> entries) {
        preferences.edit().putString("key_servers", gson.toJson(entries, serverListType)).apply();
    }

    /** The cached server list, empty when nothing was stored. */
    public final List<SrvListData> loadServers() {
        String json = preferences.getString("key_servers", "");
        if (json == null || json.length() == 0) {
            return (List) EmptyList.INSTANCE;
        }
        List<SrvListData> servers = gson.fromJson(json, serverListType);
        // Gson returns null for stored text such as "null", and that case also falls back to an
        // empty list here.
        return servers != null ? servers : (List) EmptyList.INSTANCE;
    }
}
