// Stand-in for the Google Mobile Ads SDK's internal settings manager (obfuscated name): one per
// process; initialising it marks it initialised and tells the waiting listeners. No ad service.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.c30;

public class o2 {
    private static o2 instance;

    /** Listeners waiting for the initialisation. */
    public final List<OnInitializationCompleteListener> a_4 = new ArrayList<>();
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
    public InitializationStatus b() {
        return new InitializationStatus();
    }

    /** Initialises on the calling thread and tells the waiting listeners and the given one. */
    public void e(Context context, String appId, OnInitializationCompleteListener listener) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (b) {
            e_4 = true;
            d = false;
            listeners = new ArrayList<>(a_4);
            a_4.clear();
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        InitializationStatus status = b();
        for (OnInitializationCompleteListener waiting : listeners) {
            waiting.onInitializationComplete(status);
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
