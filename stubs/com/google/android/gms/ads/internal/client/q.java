// Stand-in for the Google Mobile Ads SDK's internal client factory (obfuscated name): a plain
// stand-in has no remote client to make, so it holds nothing.
package com.google.android.gms.ads.internal.client;

public class q {
}
