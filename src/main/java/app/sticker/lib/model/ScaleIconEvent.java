package app.sticker.lib.model;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

/**
 * Dragging the icon zooms and turns the current sticker about its center. On the down,
 * StickerView has stored that center in midPoint, the finger's distance and angle from it in
 * oldDistance and oldRotation, and the sticker's matrix in stickerMatrix; each move applies the
 * change since then to that snapshot.
 */
public class ScaleIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        PointF center = stickerView.midPoint;
        float distance = stickerView.calculateDistance(center.x, center.y, event.getX(), event.getY());
        float angle = stickerView.calculateAngle(center.x, center.y, event.getX(), event.getY());
        // Example: a finger 50 px from the center at the down and 100 px now gives scale 2; 30
        // degrees then and 75 now gives rotation 45.
        float scale = distance / stickerView.oldDistance;
        float rotation = angle - stickerView.oldRotation;
        // Always restarts from the down snapshot, so scale and rotation are not compounded over
        // successive moves.
        stickerView.stickerDragMatrix.set(stickerView.stickerMatrix);
        stickerView.stickerDragMatrix.postScale(scale, scale, center.x, center.y);
        stickerView.stickerDragMatrix.postRotate(rotation, center.x, center.y);
        stickerView.currentSticker.matrix.set(stickerView.stickerDragMatrix);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
