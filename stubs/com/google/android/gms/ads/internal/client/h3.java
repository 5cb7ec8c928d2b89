// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper (obfuscated name).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public class h3 {
    public final AdListener a;

    public h3(AdListener adListener) {
        a = adListener;
    }
}
