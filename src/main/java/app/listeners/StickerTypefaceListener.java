/*
 * Makes the given typeface the editor's current one and applies it to the selected text sticker.
 * The sticker is passed back to replace so the view redraws with the new font.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

import app.sticker.lib.model.TextSticker;

public final class StickerTypefaceListener implements View.OnClickListener {

    private final EditorActivity activity;
    private final android.graphics.Typeface typeface;

    public StickerTypefaceListener(EditorActivity activity, android.graphics.Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        // Stored before the try, so the choice holds for later text even when no sticker is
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
