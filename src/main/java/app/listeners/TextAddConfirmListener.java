/*
 * Confirms the editor's text dialog. It reads the typed text and builds a TextSticker with the
 * shared current colour and typeface. It then shrinks the text size until the text fits the
 * sticker's text rectangle, cutting it with an ellipsis if even the minimum size is too tall.
 * Finally it adds the sticker as new or replaces the selected one, depending on mode.
 */
package app.listeners;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

import app.sticker.lib.model.TextSticker;

public final class TextAddConfirmListener implements View.OnClickListener {

    private final EditorActivity activity;
    private final int mode;
    private final android.app.Dialog dialog;

    public TextAddConfirmListener(EditorActivity activity, int mode, android.app.Dialog dialog) {
        this.activity = activity;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.hideKeyboard();
        activity.pendingText = activity.textInput.getText().toString();
        // Empty or whitespace-only input creates no sticker; the dialog is still cancelled at the
        // end.
        if (!activity.pendingText.toString().trim().equalsIgnoreCase("")) {
            TextSticker textSticker = new TextSticker(activity);
            textSticker.text = activity.pendingText;
            textSticker.textPaint.setColor(EditorActivity.currentColor);
            textSticker.textPaint.setTypeface(EditorActivity.currentTypeface);
            textSticker.alignment = android.text.Layout.Alignment.ALIGN_CENTER;
            // Shrink the text size until the text fits the sticker bounds.
            int availableHeight = textSticker.textRect.height();
            int availableWidth = textSticker.textRect.width();
            String text = textSticker.text;
            // Sizing is skipped for empty text or a text rectangle with no area, leaving the text
            // size and layout untouched here.
            if (text != null && text.length() > 0 && availableHeight > 0 && availableWidth > 0) {
                float targetTextSize = textSticker.maxTextSize;
                if (targetTextSize > 0.0F) {
                    int textHeight;
                    for (textHeight = textSticker.getTextHeightPixels(text, availableWidth, targetTextSize);
                            textHeight > availableHeight;
                            textHeight = textSticker.getTextHeightPixels(text, availableWidth, targetTextSize)) {
                        float minTextSize = textSticker.minTextSize;
                        // At the minimum size the loop breaks with textHeight still too large,
                        // which the ellipsis step below checks.
                        if (targetTextSize <= minTextSize) {
                            break;
                        }
                        // Steps down by 2 but never below the minimum. For example, with max 20
                        // and min 15 it tries 20, 18, 16, then 15, and stops at 15 even if the
                        // text is still too tall.
                        targetTextSize = Math.max(targetTextSize - 2.0F, minTextSize);
                    }
                    // Still too tall at the minimum size: keep the lines that fit plus an ellipsis.
                    if (targetTextSize == textSticker.minTextSize && textHeight > availableHeight) {
                        TextPaint paint = new TextPaint(textSticker.textPaint);
                        paint.setTextSize(targetTextSize);
                        StaticLayout layout = new StaticLayout(text, paint, availableWidth,
                                Layout.Alignment.ALIGN_NORMAL, textSticker.lineSpacingMultiplier, 0.0F, false);
                        // The line at availableHeight is cut off, so the one before it is the last
                        // that fits fully; a result of -1 means not even one line fits, and
                        // nothing is cut.
                        int lastLine = layout.getLineForVertical(availableHeight) - 1;
                        if (layout.getLineCount() > 0 && lastLine >= 0) {
                            int lineStart = layout.getLineStart(lastLine);
                            int lineEnd = layout.getLineEnd(lastLine);
                            float lineWidth = layout.getLineWidth(lastLine);
                            float ellipsisWidth = paint.measureText("\u2026");
                            // Drops trailing characters of the last fitting line until line plus
                            // ellipsis fits availableWidth.
                            for (; availableWidth < lineWidth + ellipsisWidth; lineWidth = paint.measureText(
                                    text.subSequence(lineStart, lineEnd).toString())) {
                                // lineWidth is re-measured only after a character is removed, so
                                // the first check uses the layout's own width for the line.
                                lineEnd--;
                            }
                            // Earlier lines stay whole: the result is everything up to the
                            // shortened line end plus one ellipsis character.
                            textSticker.text = text.subSequence(0, lineEnd) + "\u2026";
                        }
                    }
                    textSticker.textPaint.setTextSize(targetTextSize);
                    // The layout is rebuilt with the final size, the sticker's own alignment and
                    // the possibly shortened text, so drawing matches the fit computed above.
                    textSticker.staticLayout = new StaticLayout(textSticker.text, textSticker.textPaint,
                            textSticker.textRect.width(), textSticker.alignment,
                            textSticker.lineSpacingMultiplier, 0.0F, true);
                }
            }
            // Mode 1 swaps the new sticker in for the selected one and mode 0 adds it; any other
            // mode builds the sticker but places nothing.
            if (mode == 1) {
                activity.stickerView.replace(textSticker);
            } else if (mode == 0) {
                activity.stickerView.addSticker(textSticker);
            }
        }
        // Cancelling runs for every outcome, including blank input.
        dialog.cancel();
    }
}
