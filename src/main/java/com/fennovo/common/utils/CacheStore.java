package com.fennovo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Small string cache that outlives the process (list pages, play speed, read marks …). Each
 * store is a SharedPreferences file: getInstance() the default one, open(name) a named one.
 */
public class CacheStore {

    private static final Map<String, CacheStore> STORES = new HashMap<>();

    private final SharedPreferences prefs;

    private CacheStore(String name) {
        prefs = AppUtils2.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized CacheStore open(String name) {
        CacheStore store = STORES.get(name);
        if (store == null) {
            store = new CacheStore("cache_" + name);
            STORES.put(name, store);
        }
        return store;
    }

    public static CacheStore getInstance() {
        return open("store");
    }

    public static CacheStore instance() {
        return getInstance();
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** The stored text, or null when the key is not set. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
