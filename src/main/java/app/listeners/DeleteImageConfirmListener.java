/*
 * Confirms deletion on the share screen. It removes the image at the activity's URI through the
 * content resolver, shows a toast, closes the dialog and returns to the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;

public final class DeleteImageConfirmListener implements View.OnClickListener {

    private final SharePicsActivity activity;
    private final android.app.Dialog dialog;

    public DeleteImageConfirmListener(SharePicsActivity activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.getContentResolver().delete(activity.imageUri, null, null);
        Toast.makeText(activity, "Image Deleted Successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the share screen for the deleted image from the back stack.
        activity.finish();
    }
}
