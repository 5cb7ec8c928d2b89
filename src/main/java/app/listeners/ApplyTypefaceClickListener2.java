/*
 * Sets the shared static EditorActivity.currentTypeface to the typeface given at construction,
 * then applies it to the selected text sticker's paint and replaces the sticker in the StickerView
 * so it redraws.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import app.sticker.lib.model.TextSticker;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;
import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

import java.util.Objects;

public final class ApplyTypefaceClickListener2 implements View.OnClickListener {
  public final EditorActivity editor;
  public final Typeface typeface;

  public ApplyTypefaceClickListener2(EditorActivity editorActivity, Typeface typeface) {
    editor = editorActivity;
    this.typeface = typeface;
  }

  @Override
  public final void onClick(View view) {
    Objects.requireNonNull(editor);
    EditorActivity.currentTypeface = typeface;
    // The shared typeface changes even when no text sticker is selected; the failure that follows
    // is caught and ignored.
    try {
      StickerView stickerView = editor.stickerView;
      TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
      currentSticker.textPaint.setTypeface(EditorActivity.currentTypeface);
      stickerView.replace(currentSticker);
    } catch (Exception unused) {
    }
  }
}
