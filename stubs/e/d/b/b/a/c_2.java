// Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated name): what an ad view or loader
// reports; every report does nothing unless overridden.
package e.d.b.b.a;

import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 {
    /** Clicked. */
    public void P() {
    }

    /** Closed. */
    public void b() {
    }

    /** Failed to load. */
    public void c(LoadAdError loadAdError) {
    }

    /** Impression recorded. */
    public void d() {
    }

    /** Loaded. */
    public void e() {
    }

    /** Opened. */
    public void f() {
    }
}
