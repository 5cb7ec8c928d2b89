// Stand-in for the Google Mobile Ads SDK's AdLoader: hands each request to the loader it was built
// with; no ad service.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderClient;
import com.google.android.gms.ads.internal.client.o3;

public class AdLoader {
    private final AdLoaderClient loader;

    public AdLoader(Context context, AdLoaderClient loader, o3 requestFactory) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
