// Stand-in for a flag of the Google Mobile Ads SDK's flag registry (obfuscated name): holds its
// default value.
package com.google.android.gms.internal.ads;

public class js {
    /** Default value. */
    public final Object a;

    public js(Object defaultValue) {
        a = defaultValue;
    }
}
