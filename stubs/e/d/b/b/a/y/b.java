// Stand-in for the Google Mobile Ads SDK's InitializationStatus (obfuscated name): a plain
// initialisation carries no adapter states.
package e.d.b.b.a.y;

public class b {
}
