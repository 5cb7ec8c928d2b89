/*
 * Handles a tap on the neon filter. It fades the neon layout and records "neon" as the chosen
 * effect. It continues only when both read and write storage permissions are granted, by showing
 * the interstitial ad whose close callback takes over.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

public final class NeonFilterListener implements android.view.View.OnClickListener {

    private final MainActivity activity;

    public NeonFilterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.neonEffectLayout.startAnimation(activity.fadeAnimation);
        activity.effectType = "neon";
        int readPerm  = ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePerm = ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If either permission is missing, both are requested again; request code 200 identifies
        // this request in the permission result.
        if (readPerm != PackageManager.PERMISSION_GRANTED
                || writePerm != PackageManager.PERMISSION_GRANTED) {
            // Below API 23, permissions are granted at install time, so no runtime request is made
            // and the tap ends here without the ad step.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 200);
            }
        } else {
            // Passing false, as the black filter does, starts the ad step; NeonAdCallback
            // continues when the ad closes.
            AdClass.maybeShowInterstitial(activity, false, new NeonAdCallback(activity));
        }
    }
}
