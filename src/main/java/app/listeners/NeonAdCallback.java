package app.listeners;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;

/**
 * After the interstitial for the neon effect, opens the image picker as for the black effect; the
 * pick comes back to MainActivity under pickRequestCode.
 */
public final class NeonAdCallback extends BlackAdCallback {

    /**
     * Adds no behaviour: picking and its request code are inherited unchanged.
     */
    public NeonAdCallback(MainActivity activity) {
        super(activity);
    }
}
