package app.sticker.lib.model;

import android.view.MotionEvent;

import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

/**
 * What a touch on a StickerIcon does. StickerView calls move and up only while a current sticker
 * exists.
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    /**
     * Implementations may use stickerView.currentSticker without a null check.
     */
    void onActionUp(StickerView stickerView, MotionEvent event);
}
