/*
 * Switches the editor's typeface. It records the typeface in the static current value used for new
 * text, then applies it to the selected text sticker's paint and passes the sticker back to
 * replace for redrawing.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

import app.sticker.lib.model.TextSticker;

public final class StickerTypefaceChangeListener implements View.OnClickListener {

    private final EditorActivity activity;
    private final android.graphics.Typeface typeface;

    public StickerTypefaceChangeListener(EditorActivity activity, android.graphics.Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        // Stored first, so the choice survives even when the sticker update below throws.
        EditorActivity.currentTypeface = typeface;
        try {
            TextSticker sticker = (TextSticker) activity.stickerView.getCurrentSticker();
            sticker.textPaint.setTypeface(EditorActivity.currentTypeface);
            activity.stickerView.replace(sticker);
        } catch (Exception e) {
            // ignored when no text sticker is selected
        }
    }
}
