// Stand-in for the Google Mobile Ads SDK's internal initialisation callback of the settings manager
// (obfuscated name): the plain manager never calls it.
package e.d.b.b.a.z.a;

public class n2 {
    public n2(o2 manager) {
    }
}
