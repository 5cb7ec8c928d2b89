package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

/**
 * Color tab: mode 0 makes the color buttons tint text. Shows the edit panel and hides both the
 * main and sticker panels.
 */
public final class EditorColorTabListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorColorTabListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.colorMode = 0;
        if (activity.mainPanel.isShown()) {
            activity.mainPanel.setVisibility(View.GONE);
        }
        if (!activity.editPanel.isShown()) {
            activity.editPanel.setVisibility(View.VISIBLE);
        }
        if (activity.stickerPanel.isShown()) {
            activity.stickerPanel.setVisibility(View.GONE);
        }
    }
}
