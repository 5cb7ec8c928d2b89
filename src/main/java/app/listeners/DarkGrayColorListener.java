/*
 * Applies dark gray to the selected text sticker in the editor. In colour mode 0 it recolours the
 * text and updates the shared default text colour; in mode 1 it tints the sticker's background
 * drawable. Any other mode does nothing. Both branches fetch the current sticker, change it, then
 * hand it back to the sticker view through replace so it is redrawn.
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

public final class DarkGrayColorListener implements View.OnClickListener {

    private final EditorActivity activity;

    public DarkGrayColorListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            TextSticker sticker;
            if (activity.colorMode == 0) {
                // TextAddConfirmListener reads the static currentColor for new text stickers, so
                // text added later starts in this colour too.
                EditorActivity.currentColor = ContextCompat.getColor(activity, R.color.color25);
                sticker = (TextSticker) activity.stickerView.getCurrentSticker();
                sticker.textPaint.setColor(Color.parseColor("#212121"));
                activity.stickerView.replace(sticker);
            } else if (activity.colorMode == 1) {
                // A freshly loaded background drawable is tinted with SRC_ATOP, which keeps its
                // shape but fills it with the new colour.
                Drawable image = activity.getResources().getDrawable(R.drawable.bg_text);
                image.setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_ATOP);
                sticker = (TextSticker) activity.stickerView.getCurrentSticker();
                sticker.setDrawable(image);
                activity.stickerView.replace(sticker);
            }
        } catch (Exception e) {
            // Any exception in either branch lands here and shows a hint, for example a failed
            // cast when the current sticker is not a TextSticker.
            android.widget.Toast.makeText(activity, "Select or add item first",
                    android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
