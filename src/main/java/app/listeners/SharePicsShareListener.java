/*
 * Clicking builds a send intent for the activity's current imageUri and passes it through a system
 * chooser, so the user picks the receiving app on every share.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;

/**
 * Shares the current image to any app the user picks from a chooser.
 */
public final class SharePicsShareListener implements View.OnClickListener {
    private final SharePicsActivity activity;

    public SharePicsShareListener(SharePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, activity.imageUri);
        // The read grant lets the chosen app open the content Uri in the stream extra; without it
        // the receiver may not be able to read the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }
}
