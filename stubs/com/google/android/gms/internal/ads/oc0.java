// Stand-in for the Google Mobile Ads SDK's logger (obfuscated name): writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class oc0 {
    private static final String TAG = "Ads";

    /** Info. */
    public static void b(String message) {
        Log.i(TAG, message);
    }

    /** Error. */
    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Warning. */
    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
