/*
 * Runs when the interstitial shown from the gallery screen closes. It opens the main screen and
 * finishes the gallery, so pressing back does not return to the gallery.
 */
package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.MyGalleryActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

public final class GalleryAdCallback implements AdClass.AdClosedListener {

    private final MyGalleryActivity activity;

    public GalleryAdCallback(MyGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
