// Stand-in for the Google Mobile Ads SDK's AdManagerAdView: the same plain banner view as the AdView
// stand-in.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
