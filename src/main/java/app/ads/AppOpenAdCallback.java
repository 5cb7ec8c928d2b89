/*
 * Reacts to the full-screen events of an app open ad held by an AppOpenManager. When the ad shows,
 * it sets the shared static isShowingAd flag. When the ad is dismissed, it clears the manager's
 * ad, resets the flag and loads a new ad so one is ready for the next opening.
 */
package app.ads;

import com.valbeno.blackandwhitephotoeffect.helperclasses.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager manager) {
        appOpenManager = manager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError loadAdError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }
}
