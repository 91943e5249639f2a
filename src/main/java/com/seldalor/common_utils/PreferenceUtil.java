/*
 * Reads and writes single values in one private SharedPreferences file, which is fetched anew on
 * each call. Writes go through apply, so they are committed in memory at once and written to disk
 * later.
 */
package com.seldalor.common_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one SharedPreferences file.
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "dlhm_preferences";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never written reads as the empty string, not as null.
        return get(context).getString(key, "");
    }
}
