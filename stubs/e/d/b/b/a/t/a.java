// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest and its Builder (obfuscated names):
// a plain request carries nothing.
package e.d.b.b.a.t;

import e.d.b.b.a.f_2;

public class a extends f_2 {
    public a(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends f_2.a {
    }
}
