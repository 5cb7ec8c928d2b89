/*
 * Wraps one private SharedPreferences file named ad_settings in static typed getters and putters,
 * so every caller reads and writes the same store through any Context of the app.
 */
package com.valbeno.blackandwhitephotoeffect.helperclasses;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference helpers: ad settings and counters, all in one private preferences file.
 */
public class AdSettings {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static String getString(Context context, String key) {
        // A missing key gives null, which callers can take as not yet stored.
        return prefs(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getInt already sees the value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
