package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

/**
 * Color tab: mode 0 makes the color buttons tint text. Shows the colour panel and hides both the
 * font and seek bar panels.
 */
public final class EditorColorTabListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorColorTabListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.colorMode = 0;
        if (activity.typeFontPanel.isShown()) {
            activity.typeFontPanel.setVisibility(View.GONE);
        }
        if (!activity.colorPanel.isShown()) {
            activity.colorPanel.setVisibility(View.VISIBLE);
        }
        if (activity.seekBarPanel.isShown()) {
            activity.seekBarPanel.setVisibility(View.GONE);
        }
    }
}
