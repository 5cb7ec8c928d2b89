// Stand-in for the Google Mobile Ads SDK's internal settings manager (obfuscated name): one per
// process; initialising it marks it initialised and tells the waiting listeners. No ad service.
package e.d.b.b.a.z.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.bridge.c30;
import e.d.b.b.a.y.b;
import e.d.b.b.a.y.c_2;

public class o2 {
    private static o2 instance;

    /** Listeners waiting for the initialisation. */
    public final List<c_2> a_4 = new ArrayList<>();
    /** Lock for the fields below. */
    public final Object b = new Object();
    public Manager c;
    /** Initialising. */
    public boolean d;
    /** Initialised. */
    public boolean e_4;

    public static synchronized o2 c() {
        if (instance == null) {
            instance = new o2();
        }
        return instance;
    }

    /** Initialisation status. */
    public b b() {
        return new b();
    }

    /** Initialises on the calling thread and tells the waiting listeners and the given one. */
    public void e(Context context, String appId, c_2 listener) {
        List<c_2> listeners;
        synchronized (b) {
            e_4 = true;
            d = false;
            listeners = new ArrayList<>(a_4);
            a_4.clear();
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        b status = b();
        for (c_2 waiting : listeners) {
            waiting.a(status);
        }
    }

    /** Creates the manager. */
    public void f(Context context) {
        if (c == null) {
            c = new Manager();
        }
    }

    /** A plain stand-in has no remote manager to tell about the callback or the adapters. */
    public static class Manager {
        public void X1(n2 initializationCallback) throws RemoteException {
        }

        public void l1(c30 adapterCreator) throws RemoteException {
        }
    }
}
