package e.d.b.c;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference helpers: ad settings and counters, all in one private preferences file.
 */
public class a {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static int C(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static String E(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void e0(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void f0(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
