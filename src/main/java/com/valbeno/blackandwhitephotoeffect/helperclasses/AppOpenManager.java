/*
 * Keeps one app open ad cached and shows it when the process comes to the foreground. The
 * constructor registers the manager for activity callbacks, which track the activity that will
 * host the ad, and for process lifecycle events, whose ON_START event runs onStart. onStart shows
 * the cached ad if it is fresh and no ad is showing; otherwise it starts a load. A loaded ad is
 * stored with its load time and treated as expired after four hours.
 */
package com.valbeno.blackandwhitephotoeffect.helperclasses;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenAdCallback;

import java.util.Date;

/**
 * Lifecycle observer that shows app open ads when the app comes to the foreground.
 * This class is also responsible for caching app open ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * While true, onStart does not show an ad and calls loadAd instead. loadAd returns early if a
     * fresh ad is already cached.
     */
    public static boolean isShowingAd;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final OpenBestApp application;
    public Activity currentActivity;

    /**
     * Time of the last successful load in milliseconds since the epoch. It is 0 until the first
     * load, which together with a null appOpenAd means no ad is available.
     */
    public long loadTime = 0;

    public AppOpenManager(OpenBestApp application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Adds this object as an observer of the whole process, so onStart runs when the app as a
        // whole enters the foreground, not when each activity starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Do not load an ad if a fresh one is already cached.
        if (isAdAvailable()) {
            // Example: with an ad loaded three hours ago, this returns early. At five hours the
            // age check fails, a new load starts, and the old ad stays in appOpenAd until the new
            // one replaces it.
            return;
        }

        try {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.v(":::err", loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // Only the ad from the latest successful load is kept. A failed load is logged
                    // and leaves the previous ad and loadTime unchanged.
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }
            };

            // Here "ad_type" defaults to 1, so with no stored value this takes the Ad Manager key,
            // while AdClass defaults to the AdMob path.
            if (AdSettings.getInt(application, "ad_type", 1) == 0) {
                AdRequest request = new AdRequest(new AdRequest.Builder());
                AppOpenAd.load(application, AdClass.getAppOpenAdId(application), request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            } else {
                String adxOpen = null;

                if (AdSettings.getInt(application, "is_ads", 1) == 0) {
                    adxOpen = AdSettings.getString(application, "adx_app_open");
                }

                Log.v("===", "Adx App Open Id " + adxOpen);

                final AdRequest adRequest = new AdRequest(new AdRequest.Builder());

                // Uses a plain AdRequest with the "adx_app_open" id, which stays null unless
                // "is_ads" is 0.
                AppOpenAd.load(application, adxOpen, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A cached ad is used for at most four hours.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            try {
                // A new callback wrapping this manager is attached before each show. Any exception
                // from setup or show is swallowed, and the cached ad stays in place.
                appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                appOpenAd.show(currentActivity);
            } catch (Exception ignored) {

            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");

            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity, so the ad is shown over the most recent
        // foreground activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even if another activity is current. The next
        // start or resume sets it again.
        currentActivity = null;
    }
}
