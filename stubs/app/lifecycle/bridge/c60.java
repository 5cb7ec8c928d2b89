// Stand-in for the Google Mobile Ads SDK's OnNativeAdLoadedListener wrapper (obfuscated name).
package app.lifecycle.bridge;

import e.d.b.b.a.c0.b;

public class c60 {
    public final b.c_2 a;

    public c60(b.c_2 listener) {
        a = listener;
    }
}
