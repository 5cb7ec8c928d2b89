// Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAdLoadCallback (obfuscated name).
package e.d.b.b.a.t;

public abstract class d_2 extends e.d.b.b.a.a0.b {
}
