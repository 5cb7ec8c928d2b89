// Stand-in for the Google Mobile Ads SDK's InitializationStatus: a plain initialisation carries no
// adapter states.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
