/*
 * Sends a click on the share screen's back control to the activity's own back handling, matching
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;

public final class SharePicsBackListener implements View.OnClickListener {

    private final SharePicsActivity activity;

    public SharePicsBackListener(SharePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
