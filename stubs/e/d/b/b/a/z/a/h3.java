// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper (obfuscated name).
package e.d.b.b.a.z.a;

import e.d.b.b.a.c_2;

public class h3 {
    public final c_2 a;

    public h3(c_2 adListener) {
        a = adListener;
    }
}
