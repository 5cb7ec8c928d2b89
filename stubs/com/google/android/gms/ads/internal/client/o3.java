// Stand-in for the Google Mobile Ads SDK's internal request factory (obfuscated name): a plain
// request needs nothing from it.
package com.google.android.gms.ads.internal.client;

public class o3 {
    public static final o3 a = new o3();
}
