/*
 * Acts only when the finger lifts off the icon; down and move do nothing, so a press that ends off
 * the icon never deletes.
 */
package app.sticker.lib.model;

import android.view.MotionEvent;

import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

/**
 * Removes the current sticker when the finger lifts; nothing is selected afterwards.
 */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.stickers.remove(stickerView.currentSticker);
        // The reference is cleared so nothing stays selected, and invalidate then schedules a
        // redraw without the removed sticker.
        stickerView.currentSticker = null;
        stickerView.invalidate();
    }
}
