// Stand-in for the Google Mobile Ads SDK's OnNativeAdLoadedListener wrapper (obfuscated name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class c60 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public c60(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
