// Stand-in for the Google Mobile Ads SDK's second internal initialisation task (obfuscated name):
// the same work as l2.
package e.d.b.b.a.z.a;

import android.content.Context;

import e.d.b.b.a.y.c_2;

public class m2 extends l2 {
    public m2(o2 manager, Context context, c_2 listener) {
        super(manager, context, listener);
    }
}
