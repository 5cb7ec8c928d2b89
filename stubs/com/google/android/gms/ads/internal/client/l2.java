// Stand-in for the Google Mobile Ads SDK's internal initialisation task (obfuscated name):
// initialises the settings manager on the thread that runs it.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class l2 implements Runnable {
    private final o2 manager;
    private final Context context;
    private final OnInitializationCompleteListener listener;

    public l2(o2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.e(context, null, listener);
    }
}
