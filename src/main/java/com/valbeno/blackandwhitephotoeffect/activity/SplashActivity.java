package com.valbeno.blackandwhitephotoeffect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import e.a.b.j_2;
import e.a.b.o;
import e.a.b.p;
import e.a.b.q;
import e.a.b.x.f_2;
import e.a.b.x.g_2;
import e.a.b.x.k;

import app.listeners.AppOpenAdLoadListener;
import app.listeners.SplashLoadTask;
import app.ads.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Saves ad and counter settings, then, after a 1 s delay, runs SplashLoadTask, which is expected
 * to load ads and open StartActivity.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Extra wait before StartActivity when no app-open ad is shown.
     */
    public int splashDelayMs = 2000;
    public Context context;
    public e.d.b.b.a.u.a.a_2 interstitialAd;
    public e.d.b.b.a.u.a adManager = null;

    /**
     * Posts the package name as JSON to the backend through a request queue built and started here
     * by hand.
     */
    public void sendPackageRequest() {
        HashMap<String, String> api_keys = new HashMap<>();
        api_keys.put("packagename", getPackageName());
        api_keys.put("operation", "get_package");

        e.a.b.x.b hurlStack = new e.a.b.x.b(new f_2());


        Context context = getApplicationContext();
        k cache = new k(context);

        p requestQueue = new p(new e.a.b.x.d_2(cache), hurlStack);

        // Stop any dispatcher threads still running, then start new ones.
        e.a.b.d_2 cacheWorker = requestQueue.i;
        // Flags and interrupts any old cache and network workers before new ones replace them, so
        // two sets never read the same queues.
        if (cacheWorker != null) {
            cacheWorker.o = true;
            cacheWorker.interrupt();
        }
        for (j_2 worker : requestQueue.h) {
            if (worker != null) {
                worker.o = true;
                worker.interrupt();
            }
        }
        (requestQueue.i = new e.a.b.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)).start();
        // One network worker is started per slot in the queue's worker array.
        for (int i = 0; i < requestQueue.h.length; i++) {
            j_2 worker = new j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[i] = worker;
            worker.start();
        }

        o postRequest = new g_2(
                1, "http://api.backend.example/request.php",
                new JSONObject(api_keys),
                new q.b<JSONObject>() {
                }, new q.a() {
        }) {
            @Override
            public Map<String, String> i() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        postRequest.r = requestQueue;

        // The set of queued requests is guarded by its own lock, since the workers read it too.
        synchronized (requestQueue.b) {
            requestQueue.b.add(postRequest);
        }

        // A sequence number from the queue's counter, assigned before dispatch so requests keep
        // their submission order.
        postRequest.q = requestQueue.a.incrementAndGet();
        postRequest.b("add-to-queue");
        requestQueue.a(postRequest, 0);
        // The s flag picks the queue: the request goes to the network queue when it is false and
        // the cache queue when it is true.
        if (!postRequest.s) {
            requestQueue.d.add(postRequest);
        } else {
            requestQueue.c.add(postRequest);
        }
    }

    public void loadAdmobAds() {
        AdClass.loadNativeAd(this);
        AdClass.loadBanner(this);
        AdClass.loadInterstitial(this);

        // Without a network, StartActivity opens after the delay and the app-open ad is skipped.
        if (AppUtils.isNetworkAvailable(SplashActivity.this)) {
            try {
                this.interstitialAd = new AppOpenAdLoadListener(SplashActivity.this);
                String adId = AdClass.getAppOpenAdId(this);
                e.d.b.b.a.f_2.a request = new e.d.b.b.a.f_2.a();
                e.d.b.b.a.u.a.a(this, adId, new e.d.b.b.a.f_2(request), 1, this.interstitialAd);
            } catch (Exception e) {
                Log.v("===catch", e.getMessage());
                openStartScreen(false);
            }
        } else {
            openStartScreen(false);
        }
    }

    /**
     * true opens StartActivity at once; false waits splashDelayMs. Both finish the splash so back
     * does not return to it.
     */
    public void openStartScreen(boolean showNativeAd) {
        if (showNativeAd) {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            finish();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(SplashActivity.this, StartActivity.class));
                    finish();
                }
            }, (long) (splashDelayMs));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = SplashActivity.this;

        // These values are written on every launch, so any earlier stored values are reset each
        // time.
        e.d.b.c.a.e0(context, "click_count", 4);
        e.d.b.c.a.e0(context, "ad_click", 0);

        e.d.b.c.a.e0(context, "timer", 10);
        e.d.b.c.a.e0(context, "back_show", 1);
        e.d.b.c.a.e0(context, "is_ads", 1);
        new Handler().postDelayed(new SplashLoadTask(this), 1000);
    }
}
