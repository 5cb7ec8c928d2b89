/*
 * Runs when the interstitial shown from the share screen closes. It starts the main screen and
 * finishes the share screen, so pressing back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

public final class SharePicsAdCallback implements AdClass.AdClosedListener {

    private final SharePicsActivity activity;

    public SharePicsAdCallback(SharePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
