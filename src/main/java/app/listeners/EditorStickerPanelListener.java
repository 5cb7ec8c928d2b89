package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

/**
 * Sticker background tab: mode 1 makes the color buttons tint the background. Shows the colour
 * and seek bar panels and hides the font panel.
 */
public final class EditorStickerPanelListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorStickerPanelListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.colorMode = 1;
        if (activity.typeFontPanel.isShown()) {
            activity.typeFontPanel.setVisibility(View.GONE);
        }
        if (!activity.colorPanel.isShown()) {
            activity.colorPanel.setVisibility(View.VISIBLE);
        }
        if (!activity.seekBarPanel.isShown()) {
            activity.seekBarPanel.setVisibility(View.VISIBLE);
        }
    }
}
