/*
 * Applies a fixed dark grey to the selected text sticker in EditorActivity, either to its text or
 * to its background depending on the activity's colour mode, then replaces the sticker in the
 * StickerView so the change is drawn.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.sticker.lib.model.TextSticker;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;
import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

import java.util.Objects;

public final class ApplyTextColorClickListener implements View.OnClickListener {
  public final EditorActivity editor;

  public ApplyTextColorClickListener(EditorActivity editorActivity) {
    editor = editorActivity;
  }

  @Override
  public final void onClick(View view) {
    Objects.requireNonNull(editor);
    try {
      int mode = editor.colorMode;
      int colorRes = R.color.color24;
      // Mode 0 colours the text paint and stores a resolved colour in the shared static
      // currentColor; mode 1 tints a fresh bg_text drawable with SRC_ATOP; any other mode does
      // nothing.
      if (mode == 0) {
        EditorActivity.currentColor = ContextCompat.getColor(editor, colorRes);
        StickerView stickerView = editor.stickerView;
        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
        currentSticker.textPaint.setColor(Color.parseColor("#424242"));
        stickerView.replace(currentSticker);
      } else if (mode == 1) {
        Drawable drawable = editor.getResources().getDrawable(R.drawable.bg_text);
        drawable.setColorFilter(Color.parseColor("#424242"), PorterDuff.Mode.SRC_ATOP);
        StickerView stickerView = editor.stickerView;
        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
        currentSticker.setDrawable(drawable);
        stickerView.replace(currentSticker);
      }
    } catch (Exception unused) {
      Toast.makeText(editor, "Select or add item first", Toast.LENGTH_LONG).show();
    }
  }
}
