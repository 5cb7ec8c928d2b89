package app.sticker.lib.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.valbeno.blackandwhitephotoeffect.R;

/**
 * Text over a background drawable. The sticker takes the background's intrinsic size, and the
 * text is laid out in textRect. Callers fit the text and build staticLayout themselves; until then
 * an empty layout is drawn.
 */
public class TextSticker extends DrawableSticker {

    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    // the area the text may fill, in sticker coordinates
    public final Rect textRect;
    // text sizes in pixels, the largest tried first when fitting
    public float maxTextSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        // The default background is transparent and sized, so textRect is not empty.
        super(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
        this.textRect = new Rect(0, 0, getWidth(), getHeight());
        // At a density of 2 with the default font scale, 30 sp is 60 px and 10 sp is 20 px.
        this.maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f,
                context.getResources().getDisplayMetrics());
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f,
                context.getResources().getDisplayMetrics());
        this.textPaint.setTextSize(this.maxTextSize);
        // Built with empty text, so drawContent has a layout to draw even before any fitting.
        this.staticLayout = new StaticLayout(this.text, this.textPaint, this.textRect.width(),
                this.alignment, this.lineSpacingMultiplier, 0f, true);
    }

    /**
     * Height in pixels of text wrapped at width with the given size. It leaves that size set on
     * textPaint.
     */
    public int getTextHeightPixels(String text, int width, float textSize) {
        // staticLayout was built with this same paint, so the size left here is the one that paint
        // carries afterwards.
        textPaint.setTextSize(textSize);
        return new StaticLayout(text, textPaint, width, alignment, lineSpacingMultiplier, 0f, true)
                .getHeight();
    }

    /**
     * Swaps the background; the sticker's size, realBounds and textRect follow the new drawable's
     * intrinsic size. staticLayout is kept as it is.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // The background is drawn over the new intrinsic size, and the text area follows it;
        // staticLayout keeps its old wrap width until rebuilt.
        this.realBounds.set(0, 0, getWidth(), getHeight());
        this.textRect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        // The layout is centered vertically in textRect.
        canvas.save();
        // Example: textRect height 200 and layout height 120 give top 40. A layout taller than
        // textRect gives a negative offset, so the overflow is split above and below.
        float top = textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f;
        canvas.translate(textRect.left, top);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
