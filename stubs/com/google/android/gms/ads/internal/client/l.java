// Stand-in for the Google Mobile Ads SDK's internal task that makes a native ad loader builder
// (obfuscated name): makes a local one for the ad unit id.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.c30;

public class l {
    private final String adUnitId;

    public l(q clientFactory, Context context, String adUnitId, c30 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public j0 d(Context context, boolean remoteOnly) {
        return new j0(adUnitId);
    }
}
