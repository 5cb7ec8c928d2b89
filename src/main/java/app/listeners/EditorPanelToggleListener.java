package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

/**
 * Restores the font panel and hides the colour panel. Each visibility change happens only when the
 * panel's current state differs.
 */
public final class EditorPanelToggleListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorPanelToggleListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.typeFontPanel.isShown()) {
            activity.typeFontPanel.setVisibility(View.VISIBLE);
        }
        if (activity.colorPanel.isShown()) {
            activity.colorPanel.setVisibility(View.GONE);
        }
    }
}
