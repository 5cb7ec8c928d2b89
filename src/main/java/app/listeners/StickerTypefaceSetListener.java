/*
 * Sets the editor's current typeface to the one given at construction, then applies it to the
 * selected text sticker's paint. Calling replace makes the sticker view redraw it.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

import app.sticker.lib.model.TextSticker;

public final class StickerTypefaceSetListener implements View.OnClickListener {

    private final EditorActivity activity;
    private final android.graphics.Typeface typeface;

    public StickerTypefaceSetListener(EditorActivity activity, android.graphics.Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        // Kept even when the sticker update fails, so new text still uses this typeface.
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
