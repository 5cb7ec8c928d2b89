/*
 * Handles a tap on the black filter. It records "black" as the chosen effect and fades the start
 * layout. Without storage permission it asks for it; with permission it goes through the
 * interstitial ad step, whose close callback continues the flow.
 */
package app.listeners;

import android.Manifest;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import androidx.core.app.ActivityCompat;

import app.ads.AppUtils;

public final class BlackFilterListener implements android.view.View.OnClickListener {

    private final MainActivity activity;

    public BlackFilterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.effectType = "black";
        activity.startLayout.startAnimation(activity.fadeAnimation);
        if (!AppUtils.hasStoragePermission(activity)) {
            // No ad is shown on this path; request code 2000 identifies this request when the
            // permission result comes back.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 2000);
        } else {
            AdClass.maybeShowInterstitial(activity, false, new BlackAdCallback(activity));
        }
    }
}
