package app.listeners;

import android.content.Intent;

import androidx.core.content.FileProvider;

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
        Objects.requireNonNull(activity);

        Intent intent = new Intent(activity, SharePicsActivity.class);

        // The data URI is the FileProvider content URI of the file, which the share screen can
        // show, grant to other apps and delete; savedFile must be set before the ad closes.
        intent.setData(FileProvider.getUriForFile(activity, "com.valbeno.blackandwhitephotoeffect.provider", activity.savedFile));

        activity.startActivity(intent);
        activity.finish();
    }

    public ShareAdListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
