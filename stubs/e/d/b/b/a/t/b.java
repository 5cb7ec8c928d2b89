// Stand-in for the Google Mobile Ads SDK's AdManagerAdView (obfuscated name): the same plain banner
// view as the AdView stand-in.
package e.d.b.b.a.t;

import android.content.Context;

import e.d.b.b.a.i_2;

public class b extends i_2 {
    public b(Context context) {
        super(context);
    }
}
