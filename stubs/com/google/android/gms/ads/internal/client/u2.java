// Stand-in for the Google Mobile Ads SDK's internal fallback ad loader (obfuscated name): loads
// nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdRequest;

public class u2 implements AdLoaderClient {
    public u2(v2 stub) {
    }

    @Override
    public void load(AdRequest request) {
    }
}
