/*
 * Application subclass whose onCreate installs multidex support, runs the ads SDK start-up
 * sequence inline under a lock, constructs an AppOpenManager with this application and obtains the
 * Firebase Analytics instance. The start-up picks one of three branches from the manager's d and
 * e_4 flags. The last branch runs start-up either through the cc0.a or cc0.b executor or
 * synchronously on the calling thread, chosen from cu.a.e(), cu.b.e() and the value looked up for
 * rs.F7.
 */
package com.valbeno.blackandwhitephotoeffect.helperclasses;

import android.os.RemoteException;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.l2;
import com.google.android.gms.ads.internal.client.m2;
import com.google.android.gms.ads.internal.client.n2;
import com.google.android.gms.ads.internal.client.o2;
import com.google.android.gms.ads.internal.client.t;
import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.cc0;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.oc0;
import com.google.android.gms.internal.ads.rs;

public class OpenBestApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }

        };

        // ads SDK initialization; listeners are queued while it is running
        o2 manager = o2.c();
        // The flag checks and the write of d all happen while holding manager.b, so a second pass
        // through this block under the same lock sees the flag already set and only appends its
        // listener.
        synchronized (manager.b) {
            // The label lets the cc0.a branch leave the whole block with break initialization, so
            // start-up is not run a second time on the calling thread.
            initialization:
            {
                if (manager.d) {
                    o2.c().a_4.add(initListener);
                } else if (manager.e_4) {
                    manager.b();
                } else {
                    // d is set before any start-up work, so a later pass through this block takes
                    // the first branch instead of repeating start-up.
                    manager.d = true;
                    o2.c().a_4.add(initListener);
                    try {
                        manager.f(this);
                        manager.c.X1(new n2(manager));
                        manager.c.l1(new c30());
                    } catch (RemoteException e) {
                        oc0.h("MobileAdsSettingManager initialization failed", e);
                    }
                    rs.c(this);
                    if ((Boolean) cu.a.e()) {
                        js flag = rs.F7;
                        if ((Boolean) t.d.c.a(flag)) {
                            oc0.b("Initializing on bg thread");
                            // The runnable receives the manager, this application and the
                            // listener; the break that follows skips both remaining start-up
                            // branches.
                            cc0.a.execute(new l2(manager, this, initListener));
                            break initialization;
                        }
                    }
                    // Reached when cu.a.e() or the rs.F7 lookup is false; only when cu.b.e() and
                    // the lookup are both true does start-up go to cc0.b, otherwise manager.e runs
                    // synchronously inside onCreate.
                    if ((Boolean) cu.b.e()) {
                        js flag = rs.F7;
                        if ((Boolean) t.d.c.a(flag)) {
                            cc0.b.execute(new m2(manager, this, initListener));
                        } else {
                            oc0.b("Initializing on calling thread");
                            manager.e(this, null, initListener);
                        }
                    } else {
                        oc0.b("Initializing on calling thread");
                        manager.e(this, null, initListener);
                    }
                }
            }
        }


        // The instance is not stored here; it is constructed after the ads start-up has been
        // handed off or finished.
        new AppOpenManager(OpenBestApp.this);

        // The returned instance is discarded; the call only obtains the analytics instance during
        // application start.
        FirebaseAnalytics.getInstance(this);

    }
}
