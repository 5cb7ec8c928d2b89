// Stand-in for the Google Mobile Ads SDK's internal task that makes a native ad loader builder
// (obfuscated name): makes a local one for the ad unit id.
package e.d.b.b.a.z.a;

import android.content.Context;

import app.lifecycle.bridge.c30;

public class l {
    private final String adUnitId;

    public l(q clientFactory, Context context, String adUnitId, c30 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public j0 d(Context context, boolean remoteOnly) {
        return new j0(adUnitId);
    }
}
