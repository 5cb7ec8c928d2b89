// Stand-in for the Google Mobile Ads SDK's internal initialisation task (obfuscated name):
// initialises the settings manager on the thread that runs it.
package e.d.b.b.a.z.a;

import android.content.Context;

import e.d.b.b.a.y.c_2;

public class m2 implements Runnable {
    private final o2 manager;
    private final Context context;
    private final c_2 listener;

    public m2(o2 manager, Context context, c_2 listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.e(context, null, listener);
    }
}
