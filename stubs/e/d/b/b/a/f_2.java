// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (obfuscated names): a plain
// request carries nothing.
package e.d.b.b.a;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
