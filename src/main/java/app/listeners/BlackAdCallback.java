package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

/**
 * After the interstitial for the black effect, opens the image picker; the pick comes back to
 * MainActivity under pickRequestCode.
 */
public class BlackAdCallback implements AdClass.AdClosedListener {
    private final MainActivity activity;

    public BlackAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // ACTION_PICK with only a MIME type lets the user choose any image; the result returns to
        // MainActivity under pickRequestCode.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        activity.startActivityForResult(intent, activity.pickRequestCode);
    }
}
