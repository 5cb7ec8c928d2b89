// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (obfuscated name).
package e.d.b.b.a.y;

public interface c_2 {
    void a(b initializationStatus);
}
