package app.sticker.lib.model;

import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the current sticker. StickerView places it (x, y and matrix)
 * while drawing and hands touches on it to iconEvent.
 */
public class StickerIcon extends DrawableSticker {

    public StickerIconEvent iconEvent;
    // corner 0 to 3, in the order of Sticker.getBoundPoints
    public int position;
    // center on the view, from the last draw
    public float x;
    public float y;
    /**
     * A fixed 30 pixels, not scaled for screen density.
     */
    public float iconRadius = 30f;

    /**
     * position should be 0 to 3 to match a corner; it is not checked here.
     */
    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }
}
