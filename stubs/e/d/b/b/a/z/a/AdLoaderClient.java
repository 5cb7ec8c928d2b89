// Stand-in for the Google Mobile Ads SDK's internal ad loader interface, which the AdLoader hands its
// requests to (the app never names it).
package e.d.b.b.a.z.a;

import e.d.b.b.a.f_2;

public interface AdLoaderClient {
    void load(f_2 request);
}
