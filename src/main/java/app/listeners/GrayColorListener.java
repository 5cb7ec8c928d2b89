/*
 * Applies a medium gray to the selected text sticker in the editor. Colour mode 0 sets the text
 * paint colour and the shared default colour for new text. Mode 1 tints a fresh copy of the text
 * background drawable instead. Other modes change nothing. Each branch reads the current sticker,
 * edits it, and calls replace so the sticker view shows the change.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

import app.sticker.lib.model.TextSticker;

public final class GrayColorListener implements View.OnClickListener {

    private final EditorActivity activity;

    public GrayColorListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            TextSticker sticker;
            if (activity.colorMode == 0) {
                // The stored default comes from a colour resource, not the hex string below. New
                // text stickers pick up this stored value.
                EditorActivity.currentColor = ContextCompat.getColor(activity, R.color.color23);
                sticker = (TextSticker) activity.stickerView.getCurrentSticker();
                sticker.textPaint.setColor(Color.parseColor("#757575"));
                activity.stickerView.replace(sticker);
            } else if (activity.colorMode == 1) {
                Drawable image = activity.getResources().getDrawable(R.drawable.bg_text);
                // SRC_ATOP keeps the drawable's shape and fills it with the gray.
                image.setColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_ATOP);
                sticker = (TextSticker) activity.stickerView.getCurrentSticker();
                sticker.setDrawable(image);
                activity.stickerView.replace(sticker);
            }
        } catch (Exception e) {
            // A missing or non-text current sticker makes the cast or the call throw, and the user
            // sees this hint instead of a crash.
            android.widget.Toast.makeText(activity, "Select or add item first",
                    android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
