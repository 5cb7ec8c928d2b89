// Stand-in for the Google Mobile Ads SDK's internal ad loader interface, which the AdLoader hands its
// requests to (the app never names it).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdRequest;

public interface AdLoaderClient {
    void load(AdRequest request);
}
