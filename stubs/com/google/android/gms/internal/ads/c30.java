// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated name): a plain
// stand-in has no adapters.
package com.google.android.gms.internal.ads;

public class c30 {
}
