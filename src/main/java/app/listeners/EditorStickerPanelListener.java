package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

/**
 * Sticker background tab: mode 1 makes the color buttons tint the background. Shows the edit and
 * sticker panels and hides the main panel.
 */
public final class EditorStickerPanelListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorStickerPanelListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.colorMode = 1;
        if (activity.mainPanel.isShown()) {
            activity.mainPanel.setVisibility(View.GONE);
        }
        if (!activity.editPanel.isShown()) {
            activity.editPanel.setVisibility(View.VISIBLE);
        }
        if (!activity.stickerPanel.isShown()) {
            activity.stickerPanel.setVisibility(View.VISIBLE);
        }
    }
}
