// Stand-in for the Google Mobile Ads SDK's internal initialisation callback of the settings manager
// (obfuscated name): the plain manager never calls it.
package com.google.android.gms.ads.internal.client;

public class n2 {
    public n2(o2 manager) {
    }
}
