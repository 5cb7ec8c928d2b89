/*
 * Reacts to an app open ad load started from the splash screen: a failure moves straight on to the
 * start screen, while a success stores the ad on the activity, attaches SplashAdListener for its
 * full-screen events and shows it.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valbeno.blackandwhitephotoeffect.activity.SplashActivity;

public class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
  public final SplashActivity activity;

  public AppOpenAdLoadListener(SplashActivity splashActivity) {
    activity = splashActivity;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    Log.v("===err", loadAdError.getMessage());
    activity.openStartScreen(false);
  }

  @Override
  public void onAdLoaded(AppOpenAd appOpenAd) {
    activity.appOpenAd = appOpenAd;
    Log.v("===", "Will show ad.");
    // Exceptions while attaching the callback or showing the ad are ignored, and the final log
    // line still runs.
    try {
      activity.appOpenAd.setFullScreenContentCallback(new SplashAdListener(activity));
      activity.appOpenAd.show(activity);
    } catch (Exception unused) {
    }
    Log.v("===", "app open loaded");
  }
}
