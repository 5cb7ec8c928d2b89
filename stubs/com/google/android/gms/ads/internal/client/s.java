// Stand-in for the Google Mobile Ads SDK's internal client holder (obfuscated name): holds the
// client factory.
package com.google.android.gms.ads.internal.client;

public class s {
    public static final s f = new s();

    public final q b = new q();
}
