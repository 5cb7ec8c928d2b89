// Stand-in for the Google Mobile Ads SDK's internal native ad loader builder (obfuscated name): keeps
// the listeners and builds a loader that, for each request, posts a plain native ad to the native ad
// listener, or a failure to the ad listener when there is no ad unit id.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.c60;
import com.google.android.gms.internal.ads.zzbko;

public class j0 implements AdLoaderClient {
    private final String adUnitId;
    private c60 nativeAdListener;
    private h3 adListener;

    public j0(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Add native ad listener. */
    public void v2(c60 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    /** Set ad listener. */
    public void Q0(h3 listener) throws RemoteException {
        adListener = listener;
    }

    /** Native ad options: they do not change a plain ad. */
    public void x0(zzbko options) throws RemoteException {
    }

    /** Build. */
    public AdLoaderClient b() throws RemoteException {
        return this;
    }

    @Override
    public void load(AdRequest request) {
        boolean hasAdUnitId = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasAdUnitId) {
                if (nativeAdListener != null) {
                    nativeAdListener.a.onNativeAdLoaded(new a60("Test ad", "Plain stand-in ad", "Open", null));
                }
            } else if (adListener != null) {
                adListener.a.onAdFailedToLoad(new LoadAdError(1, "No ad unit id", "com.google.android.gms.ads"));
            }
        });
    }
}
