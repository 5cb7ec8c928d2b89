/*
 * Sends a click on the editor's back control to the activity's own back handling, so it acts like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

public final class EditorBackListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorBackListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
