// Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd: loads and shows like the
// InterstitialAd stand-in.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        deliver(adUnitId, new AdManagerInterstitialAd(), loadCallback);
    }
}
