// Stand-in for the Google Mobile Ads SDK's internal flag reader (obfuscated name): a flag reads as
// its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.js;

public class t {
    public static final t d = new t();

    public final Reader c = new Reader();

    public static class Reader {
        /** The flag's value. */
        public Object a(js flag) {
            return flag.a;
        }
    }
}
