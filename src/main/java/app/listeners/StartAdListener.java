package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import java.util.Objects;

/**
 * After the ad closes, opens MainActivity from the start screen and finishes it, so back does not
 * return to the start screen.
 */
public final class StartAdListener implements AdClass.AdClosedListener {
    public final StartActivity starter;

    @Override
    public final void onAdClosed() {
        // Fails fast if no start screen was given.
        Objects.requireNonNull(starter);
        starter.startActivity(new Intent(starter, MainActivity.class));
        starter.finish();
    }

    public StartAdListener(StartActivity starter) {
        this.starter = starter;
    }
}
