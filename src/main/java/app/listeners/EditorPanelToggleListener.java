package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

/**
 * Restores the main panel and hides the edit panel. Each visibility change happens only when the
 * panel's current state differs.
 */
public final class EditorPanelToggleListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorPanelToggleListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.mainPanel.isShown()) {
            activity.mainPanel.setVisibility(View.VISIBLE);
        }
        if (activity.editPanel.isShown()) {
            activity.editPanel.setVisibility(View.GONE);
        }
    }
}
