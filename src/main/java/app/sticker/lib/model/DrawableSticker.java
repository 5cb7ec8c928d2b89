package app.sticker.lib.model;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker that shows one drawable at its intrinsic size. A drawable without an intrinsic size
 * (-1) gives an empty sticker.
 */
public class DrawableSticker extends Sticker {

    public Drawable drawable;
    // where the drawable is drawn, in sticker coordinates
    public Rect realBounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // realBounds is fixed here from the intrinsic size; assigning drawable later leaves it
        // unchanged unless a subclass resets it, as TextSticker.setDrawable does.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
    }
}
