/*
 * Shares the activity's current image by passing the package name com.instagram.android and the
 * image URI to the activity's share helper.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;

public final class InstagramShareListener implements View.OnClickListener {

    private final SharePicsActivity activity;

    public InstagramShareListener(SharePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.shareToPackage("com.instagram.android", activity.imageUri);
    }
}
