package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.valbeno.blackandwhitephotoeffect.activity.SplashActivity;

/**
 * Ad lifecycle callback for the splash screen. Every outcome except "showed" leads to the start
 * screen.
 */
public class SplashAdListener extends FullScreenContentCallback {
        public final SplashActivity activity;

        public SplashAdListener(SplashActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            activity.appOpenAd = null;
            activity.openStartScreen(true);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            activity.openStartScreen(false);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
        }
    }
