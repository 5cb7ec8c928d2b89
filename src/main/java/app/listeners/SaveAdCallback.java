/*
 * Runs when the interstitial shown from the save screen closes. It opens the main screen and
 * finishes the save screen so it leaves the back stack.
 */
package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.SaveActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

public final class SaveAdCallback implements AdClass.AdClosedListener {

    private final SaveActivity activity;

    public SaveAdCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
