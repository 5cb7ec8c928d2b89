// Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated name): a plain ad, no ad
// service. A load with an ad unit id delivers one, a load without reports a failure; showing reports
// shown, then dismissed. Every report is posted to the main thread, after the caller returns.
package e.d.b.b.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import e.d.b.b.a.f_2;

public class a {
    private FullScreenContentCallback fullScreenContentCallback;

    /** Load. */
    public static void a(Context context, String adUnitId, f_2 request, b loadCallback) {
        deliver(adUnitId, new a(), loadCallback);
    }

    /** Reports the ad as loaded, or a failure when there is no ad unit id. */
    protected static void deliver(String adUnitId, a ad, b loadCallback) {
        boolean hasAdUnitId = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasAdUnitId) {
                loadCallback.b(ad);
            } else {
                loadCallback.a(new LoadAdError(1, "No ad unit id", "com.google.android.gms.ads"));
            }
        });
    }

    /** Set full-screen content callback; it is read when each report runs. */
    public void b(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Show. */
    public void d(Activity activity) {
        Objects.requireNonNull(activity, "activity");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
        mainHandler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
