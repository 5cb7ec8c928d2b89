/*
 * Sets the pending action before the permission check, so whatever the activity runs after that
 * check knows which action was asked for.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

public final class EditorStickerTabListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorStickerTabListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pendingAction = 1;
        activity.ensureStoragePermission();
    }
}
