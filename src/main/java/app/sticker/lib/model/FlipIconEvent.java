package app.sticker.lib.model;

import android.view.MotionEvent;

import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

/**
 * Mirrors the current sticker left to right when the finger lifts; a second flip undoes it.
 */
public class FlipIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        // Only the flag toggles; matrix and bounds are untouched, because draw applies the mirror
        // about the content center.
        sticker.flippedHorizontally = !sticker.flippedHorizontally;
        stickerView.invalidate();
    }
}
