// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (obfuscated name).
package e.d.b.b.a.a0;

import com.google.android.gms.ads.LoadAdError;

public abstract class b {
    /** Failed to load. */
    public void a(LoadAdError loadAdError) {
    }

    /** Loaded. */
    public void b(Object ad) {
    }
}
