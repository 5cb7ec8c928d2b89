/*
 * Runs the launch sequence. onCreate writes default ad settings and posts a SplashLoadTask one
 * second later. sendPackageRequest POSTs the package name to a backend with Volley. A reply's ad
 * fields are stored by saveAdSettings, and both success and error go on to loadAdmobAds. That
 * method preloads native, banner and interstitial ads, then requests an app-open ad when the
 * network is up, reporting to an AppOpenAdLoadListener. With no network, or on an exception, it
 * calls openStartScreen(false), which opens StartActivity after splashDelayMs.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdSettings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.listeners.AppOpenAdLoadListener;
import app.listeners.SplashLoadTask;
import app.ads.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Wait before StartActivity opens on the delayed path of openStartScreen: 2000 ms, i.e. 2 s.
     */
    public int splashDelayMs = 2000;
    public Context context;
    public AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
    public AppOpenAd appOpenAd = null;

    public void sendPackageRequest() {
        HashMap<String, String> api_keys = new HashMap<>();
        api_keys.put("packagename", getPackageName());
        api_keys.put("operation", "get_package");

        BasicNetwork hurlStack = new BasicNetwork(new HurlStack());


        Context context = getApplicationContext();
        File cache = new File(context.getCacheDir(), "volley");

        // Each call builds a new queue with its own disk cache in the app's cache directory.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cache), hurlStack);

        // Stop any dispatcher threads still running, then start new ones.
        requestQueue.start();

        // The body is the JSON object {"packagename": <this package>, "operation": "get_package"}.
        Request<JSONObject> postRequest = new JsonObjectRequest(
                Request.Method.POST, "http://api.backend.example/request.php",
                new JSONObject(api_keys),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject reply) {
                        saveAdSettings(reply);
                        loadAdmobAds();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request still goes on to ad loading, using whatever settings
                        // are stored, such as the defaults onCreate wrote.
                        loadAdmobAds();
                    }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        requestQueue.add(postRequest);
    }

    /**
     * Stores the ad settings a backend reply carries under the preference keys the ad code reads.
     */
    public void saveAdSettings(JSONObject reply) {
        // Only keys present in the reply are written, so absent keys keep earlier values such as
        // the onCreate defaults. optInt gives 0 for a present value that is not numeric.
        for (String key : new String[]{"ad_type", "is_ads", "click_count", "timer", "back_show"}) {
            if (reply.has(key)) {
                AdSettings.putInt(this, key, reply.optInt(key));
            }
        }
        // optString turns a non-string value into its string form before storing it.
        for (String key : new String[]{"admob_banner", "admob_interstitial", "admob_native", "admob_app_open",
                "adx_banner", "adx_interstitial", "adx_native", "adx_app_open"}) {
            if (reply.has(key)) {
                AdSettings.putString(this, key, reply.optString(key));
            }
        }
    }

    public void loadAdmobAds() {
        AdClass.loadNativeAd(this);
        AdClass.loadBanner(this);
        AdClass.loadInterstitial(this);

        if (AppUtils.isNetworkAvailable(SplashActivity.this)) {
            try {
                this.appOpenAdLoadCallback = new AppOpenAdLoadListener(SplashActivity.this);
                String adId = AdClass.getAppOpenAdId(this);
                AdRequest.Builder request = new AdRequest.Builder();
                // The load result goes only to the callback; this path does not navigate by
                // itself.
                AppOpenAd.load(this, adId, new AdRequest(request), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.appOpenAdLoadCallback);
            } catch (Exception e) {
                Log.v("===catch", String.valueOf(e.getMessage()));
                openStartScreen(false);
            }
        } else {
            openStartScreen(false);
        }
    }

    public void openStartScreen(boolean showNativeAd) {
        // true opens StartActivity at once; false first waits splashDelayMs on the handler's
        // looper.
        if (showNativeAd) {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            finish();
        } else {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the main thread.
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

        // Written on every launch before any backend reply: click_count 4, ad_click 0, timer 10,
        // back_show 1, is_ads 1.
        AdSettings.putInt(context, "click_count", 4);
        AdSettings.putInt(context, "ad_click", 0);

        AdSettings.putInt(context, "timer", 10);
        AdSettings.putInt(context, "back_show", 1);
        AdSettings.putInt(context, "is_ads", 1);
        // SplashLoadTask runs on this thread's looper 1000 ms after onCreate.
        new Handler().postDelayed(new SplashLoadTask(this), 1000);
    }
}
