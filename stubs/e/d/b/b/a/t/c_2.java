// Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd (obfuscated name): loads and
// shows like the InterstitialAd stand-in.
package e.d.b.b.a.t;

import android.content.Context;

public class c_2 extends e.d.b.b.a.a0.a {
    /** Load. */
    public static void e(Context context, String adUnitId, a request, d_2 loadCallback) {
        deliver(adUnitId, new c_2(), loadCallback);
    }
}
