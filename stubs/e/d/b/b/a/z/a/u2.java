// Stand-in for the Google Mobile Ads SDK's internal fallback ad loader (obfuscated name): loads
// nothing.
package e.d.b.b.a.z.a;

import e.d.b.b.a.f_2;

public class u2 implements AdLoaderClient {
    public u2(v2 stub) {
    }

    @Override
    public void load(f_2 request) {
    }
}
