// Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated name): hands each request to the
// loader it was built with; no ad service.
package e.d.b.b.a;

import android.content.Context;

import e.d.b.b.a.z.a.AdLoaderClient;
import e.d.b.b.a.z.a.o3;

public class e_2 {
    private final AdLoaderClient loader;

    public e_2(Context context, AdLoaderClient loader, o3 requestFactory) {
        this.loader = loader;
    }

    /** Load ad. */
    public void a(f_2 request) {
        loader.load(request);
    }
}
