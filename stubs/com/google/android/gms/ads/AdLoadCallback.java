// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: what a full-screen ad load reports; every
// report does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
