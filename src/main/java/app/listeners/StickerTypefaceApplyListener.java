/*
 * Applies a chosen typeface in the editor. It stores the typeface as the shared current one, which
 * new text stickers use, then sets it on the selected text sticker and replaces that sticker so
 * the view redraws it.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

import app.sticker.lib.model.TextSticker;

public final class StickerTypefaceApplyListener implements View.OnClickListener {

    private final EditorActivity activity;
    private final android.graphics.Typeface typeface;

    public StickerTypefaceApplyListener(EditorActivity activity, android.graphics.Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        // Set before the try, so the choice holds for later text even when no sticker is selected.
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
