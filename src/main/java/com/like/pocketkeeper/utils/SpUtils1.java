/*
 * Stores and reads strings in the private "sp_utils" preferences file, with "" for a missing key.
 */
package com.like.pocketkeeper.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils1 {

    public static void putString(Context context, String key, String value) {
        // apply() commits in memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }
}
