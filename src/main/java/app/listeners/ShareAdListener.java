package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;
import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import java.util.Objects;

/**
 * Shown after an ad closes; opens the share screen for the editor's saved file, then closes the
 * editor so back does not return to it.
 */
public final class ShareAdListener implements AdClass.AdClosedListener {
    public final EditorActivity activity;

    @Override
    public final void onAdClosed() {
        EditorActivity activity = this.activity;
        Objects.requireNonNull(activity);

        Intent intent = new Intent(activity, SharePicsActivity.class);

        // The data URI is the file's plain absolute path with no scheme, so savedFile must be set
        // before the ad closes.
        intent.setData(Uri.parse(activity.savedFile.getAbsolutePath()));

        activity.startActivity(intent);
        activity.finish();
    }

    public ShareAdListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
