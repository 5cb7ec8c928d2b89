// Stand-in for the Google Mobile Ads SDK's internal fallback ad loader stub (obfuscated name).
package com.google.android.gms.ads.internal.client;

public class v2 {
}
