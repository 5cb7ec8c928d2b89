// Stand-in for the Google Mobile Ads SDK's NativeAd and its OnNativeAdLoadedListener (obfuscated
// names).
package e.d.b.b.a.c0;

import e.d.b.b.a.z.a.r2;

public abstract class b {
    /** Media content. */
    public abstract r2 a();

    /** On native ad loaded listener. */
    public interface c_2 {
        void a(b nativeAd);
    }
}
