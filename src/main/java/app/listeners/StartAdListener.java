package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity$StartAction;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import java.util.Objects;

/**
 * After the ad closes, opens MainActivity from the activity held by the starter and finishes it,
 * so back does not return to the start screen.
 */
public final class StartAdListener implements AdClass.AdClosedListener {
    public final StartActivity$StartAction starter;

    @Override
    public final void onAdClosed() {
        Activity activity = this.starter.activity;
        // Fails fast if the starter holds no activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public StartAdListener(StartActivity$StartAction starter) {
        this.starter = starter;
    }
}
