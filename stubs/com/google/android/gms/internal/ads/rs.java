// Stand-in for the Google Mobile Ads SDK's flag registry (obfuscated name): the flags keep their
// default values, so there is nothing to load.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class rs {
    /** Initialise on a background thread: off. */
    public static final js F7 = new js(Boolean.FALSE);

    /** Loads the flags. */
    public static void c(Context context) {
    }
}
