/*
 * Shares the activity's current image by passing the package name com.whatsapp and the image URI
 * to the activity's share helper.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;

public final class WhatsAppShareListener implements View.OnClickListener {

    private final SharePicsActivity activity;

    public WhatsAppShareListener(SharePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.shareToPackage("com.whatsapp", activity.imageUri);
    }
}
