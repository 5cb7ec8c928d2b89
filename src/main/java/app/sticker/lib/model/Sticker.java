package app.sticker.lib.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Something StickerView draws and moves: content of getWidth() x getHeight() in its own
 * coordinates, placed on the view by matrix. The scratch arrays are filled by StickerView's hit
 * test.
 */
public abstract class Sticker {

    public Matrix matrix = new Matrix();
    // A flipped sticker is drawn mirrored about its own center.
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    /**
     * Buffers reused between hit tests: nine values of a 3x3 matrix, four x, y corners and one x,
     * y point.
     */
    public final float[] matrixValues = new float[9];
    public final float[] boundPoints = new float[8];
    public final float[] mappedBounds = new float[8];
    public final float[] unrotatedCorners = new float[8];
    public final float[] unrotatedPoint = new float[2];
    public final RectF unrotatedBounds = new RectF();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    /**
     * Draws the content in sticker coordinates; draw has already applied matrix and the flips.
     */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix and flips from affecting what is drawn on
        // the canvas afterwards.
        canvas.save();
        canvas.concat(matrix);
        if (flippedHorizontally) {
            // Scaling by -1 about the content center mirrors in place; about the origin, the
            // content would move to negative x.
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        if (flippedVertically) {
            canvas.scale(1f, -1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Writes the unmapped corners as x, y pairs: top-left, top-right, bottom-left, bottom-right.
     * Flips mirror the content only, so the corners stay in this order.
     */
    public void getBoundPoints(float[] points) {
        points[0] = 0f;
        points[1] = 0f;
        points[2] = getWidth();
        points[3] = 0f;
        points[4] = 0f;
        points[5] = getHeight();
        points[6] = getWidth();
        points[7] = getHeight();
    }

    /**
     * Maps the center through matrix: src receives the unmapped center, mapped the view point,
     * which is also stored in dst.
     */
    public void getMappedCenterPoint(PointF dst, float[] mapped, float[] src) {
        src[0] = getWidth() / 2f;
        src[1] = getHeight() / 2f;
        // mapped and src must each hold at least two floats.
        matrix.mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }
}
