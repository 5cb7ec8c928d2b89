/*
 * Applies a fixed color to the selected text sticker in EditorActivity, and colorMode chooses what
 * is colored. Mode 0 colors the text paint and stores a color resource in
 * EditorActivity.currentColor. Mode 1 tints the bg_text drawable and sets it as the sticker's
 * background. After each change the sticker is passed to replace on the StickerView. Any other
 * mode does nothing.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;
import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

import app.sticker.lib.model.TextSticker;

import java.util.Objects;

public final class ColorFilterClickListener implements View.OnClickListener {
    public final EditorActivity activity;

    @Override
    public final void onClick(View view) {
        // This throws for a null activity before the try block, so the error is not turned into
        // the toast.
        Objects.requireNonNull(activity);
        try {
            if (activity.colorMode == 0) {
                EditorActivity.currentColor = ContextCompat.getColor(activity, R.color.color22);
                StickerView stickerView = activity.stickerView;
                // If no sticker is selected, the access below throws. If the selected sticker is
                // not a TextSticker, the cast throws. In both cases the catch shows the toast.
                TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                int color = Color.parseColor("#9e9e9e");
                textSticker.textPaint.setColor(color);
                stickerView.replace(textSticker);
            } else if (activity.colorMode == 1) {
                Drawable background = activity.getResources().getDrawable(R.drawable.bg_text);
                // SRC_ATOP draws the color only over the drawable's non-transparent pixels, so the
                // drawable keeps its shape.
                background.setColorFilter(Color.parseColor("#9e9e9e"), PorterDuff.Mode.SRC_ATOP);
                StickerView stickerView2 = activity.stickerView;
                TextSticker textSticker2 = (TextSticker) stickerView2.getCurrentSticker();
                textSticker2.setDrawable(background);
                stickerView2.replace(textSticker2);
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Select or add item first", Toast.LENGTH_LONG).show();
        }
    }

    public ColorFilterClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
