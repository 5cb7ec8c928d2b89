// Stand-in for the Google Mobile Ads SDK's AppOpenAd: a plain ad, no ad service. It loads and shows
// like the InterstitialAd stand-in (e.d.b.b.a.a0.a): a load with an ad unit id delivers one, a load
// without reports a failure; showing reports shown, then dismissed, each posted to the main thread.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import e.d.b.b.a.f_2;

public class AppOpenAd extends e.d.b.b.a.a0.a {

    public static void load(Context context, String adUnitId, f_2 request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        deliver(adUnitId, new AppOpenAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        b(callback);
    }

    public void show(Activity activity) {
        d(activity);
    }

    public abstract static class AppOpenAdLoadCallback extends e.d.b.b.a.a0.b {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        @Override
        public final void a(LoadAdError loadAdError) {
            onAdFailedToLoad(loadAdError);
        }

        @Override
        public final void b(Object ad) {
            onAdLoaded((AppOpenAd) ad);
        }
    }
}
