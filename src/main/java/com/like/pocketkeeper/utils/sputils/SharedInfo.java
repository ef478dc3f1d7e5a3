/*
 * Round-trips objects through Gson and the "shared_info" preferences file via one shared instance.
 */
package com.like.pocketkeeper.utils.sputils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.like.pocketkeeper.App;

/**
 * Keeps one object per class as JSON in SharedPreferences, keyed by the class name.
 */
public class SharedInfo {
    private static final SharedInfo INSTANCE = new SharedInfo();
    private final Gson gson = new Gson();

    public static SharedInfo getInstance() {
        return INSTANCE;
    }

    public <T> T getValue(Class<T> cls) {
        // A missing key hands Gson a null string, which makes fromJson return null.
        return gson.fromJson(prefs().getString(cls.getName(), null), cls);
    }

    public void putValue(Object value) {
        // Keyed by the runtime class, so a subclass instance is not found by getValue with its
        // parent class; each put replaces the old JSON.
        prefs().edit().putString(value.getClass().getName(), gson.toJson(value)).apply();
    }

    private SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences("shared_info", Context.MODE_PRIVATE);
    }
}
