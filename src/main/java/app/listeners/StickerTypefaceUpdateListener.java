/*
 * Updates the editor's typeface. The static current value, read when text stickers are created,
 * takes the given typeface, and the selected text sticker gets it too before being replaced in the
 * view.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

import app.sticker.lib.model.TextSticker;

public final class StickerTypefaceUpdateListener implements View.OnClickListener {

    private final EditorActivity activity;
    private final android.graphics.Typeface typeface;

    public StickerTypefaceUpdateListener(EditorActivity activity, android.graphics.Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        // Assigned outside the try, so it takes effect for later text even if no sticker is
        // selected.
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
