/*
 * Custom FrameLayout that keeps a list of stickers, draws them on top of its children in list
 * order and, for the selected sticker, draws a border and corner icons. Touch handling is a small
 * state machine held in actionMode: a down hit-tests icons, then stickers from last to first; a
 * move drags, pinch-zooms or forwards to the touched icon's event; an up finishes the gesture and
 * detects taps and quick second taps. Every gesture starts from the sticker matrix copied at
 * touch-down, so each move rebuilds the full transform instead of adding small deltas. Taps reach
 * into the editor through the listener, which is cast to EditorStickerListener.
 */
package com.valbeno.blackandwhitephotoeffect.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity.EditorStickerListener;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.sticker.lib.model.DeleteIconEvent;
import app.sticker.lib.model.FlipIconEvent;
import app.sticker.lib.model.ScaleIconEvent;
import app.sticker.lib.model.Sticker;
import app.sticker.lib.model.StickerIcon;
import app.sticker.lib.model.StickerIconEvent;
import app.sticker.lib.model.TextSticker;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * Milliseconds; an up that ends a tap on the current sticker less than this long after the
     * previous up counts as a double tap.
     */
    private static final int DEFAULT_MIN_CLICK_DELAY_TIME = 200;
    // drawing tool
    public final Paint stickerPaint = new Paint();
    // bounds of the last layout pass
    public final RectF rect = new RectF();
    // used to re-center stickers when the view size changes
    public final Matrix sizeMatrix = new Matrix();
    // working matrix while dragging or zooming
    public final Matrix stickerDragMatrix = new Matrix();
    // sticker matrix saved when a touch begins
    public final Matrix stickerMatrix = new Matrix();
    // corner points of the current sticker before and after mapping
    public final float[] previousMatrix = new float[8];
    public final float[] currentMatrix = new float[8];
    /**
     * Scratch buffer shared by isStickerContaining, which writes the touch point into it, and
     * getMappedCenterPoint; each call overwrites what the other left.
     */
    public final float[] stickerPoint = new float[2];
    /**
     * Center of the current sticker in view coordinates, used only to keep the center inside the
     * view during constrained drags.
     */
    public final PointF stickerCenterPoint = new PointF();
    public final float[] canvasPoint = new float[2];
    /**
     * Pivot for scaling and rotation: the sticker center after a single-finger down, the midpoint
     * of the first two pointers after a second finger goes down.
     */
    public PointF midPoint = new PointF();
    public final int touchSlop;
    // for rotating and scaling
    public float oldDistance = 0f;
    public float oldRotation = 0f;
    /**
     * Values used in onTouchEvent: 0 none, 1 drag, 2 pinch zoom, 3 icon gesture, 4 tap.
     */
    public int actionMode = ActionMode.NONE;
    /**
     * Order matters: later entries are drawn on top and are hit-tested first.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * initIcons fills three of the four slots.
     */
    public final List<StickerIcon> icons = new ArrayList<>(4);
    public Sticker currentSticker;
    public final boolean showIcons;
    public final boolean showBorder;
    /**
     * When true, a touched sticker is moved to the end of stickers so it draws above the others.
     */
    public final boolean bringToFront;
    /**
     * When true, touches fall through to FrameLayout handling, and no border or icons are drawn.
     */
    public boolean locked;
    /**
     * When true, drags are corrected so the sticker center stays inside the view.
     */
    public boolean constrained;
    public StickerIcon currentIcon;
    /**
     * Uptime of the previous ACTION_UP, not of the down; double-tap detection compares against it.
     */
    public long downTime = 0L;
    // the first point down position
    public float downX;
    public float downY;
    public int minClickDelayTime = DEFAULT_MIN_CLICK_DELAY_TIME;
    /**
     * Any listener set here must be an EditorStickerListener, because every use casts it to that
     * type.
     */
    public OnStickerOperationListener onStickerOperationListener;

    /**
     * The final fields are assigned inside the try, and the finally recycles the TypedArray even
     * if a lookup or initIcons throws.
     */
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
            this.showIcons = a.getBoolean(R.styleable.StickerView_showIcons, false);
            this.showBorder = a.getBoolean(R.styleable.StickerView_showBorder, false);
            this.bringToFront = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false);

            this.stickerPaint.setAntiAlias(true);
            this.stickerPaint.setColor(a.getColor(R.styleable.StickerView_borderColor, Color.BLUE));
            this.stickerPaint.setStrokeWidth(5f);
            // The alpha is set after the color because setColor also replaces the paint's alpha;
            // the default 128 draws the border at about half opacity.
            this.stickerPaint.setAlpha(a.getInteger(R.styleable.StickerView_borderAlpha, 128));

            this.initIcons();
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * The second StickerIcon argument is the corner index that dispatchDraw uses: 0 for the first
     * bound point, 1 for the second and 3 for the fourth; no icon is placed at corner 2. Clearing
     * first means repeated calls replace the icons instead of adding duplicates.
     */
    public void initIcons() {

        StickerIcon ic_close = new StickerIcon(ContextCompat.getDrawable(getContext(), R.mipmap.sticker_ic_close_white_18dp), 0);
        ic_close.iconEvent = new DeleteIconEvent();

        StickerIcon ic_scale = new StickerIcon(ContextCompat.getDrawable(getContext(), R.mipmap.sticker_ic_scale_white_18dp), 3);
        ic_scale.iconEvent = new ScaleIconEvent();

        StickerIcon ic_flip = new StickerIcon(ContextCompat.getDrawable(getContext(), R.mipmap.sticker_ic_flip_white_18dp), 1);
        ic_flip.iconEvent = new FlipIconEvent();

        this.icons.clear();
        this.icons.add(ic_close);
        this.icons.add(ic_scale);
        this.icons.add(ic_flip);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds are stored only when they change, and in the parent's coordinates that
        // onLayout receives.
        if (changed) {
            this.rect.left = left;
            this.rect.top = top;
            this.rect.right = right;
            this.rect.bottom = bottom;
        }
    }

    /**
     * Resets every sticker's matrix, dropping any drag, rotation or scale, and re-centers it at
     * half the fit scale. Example: view 1000x800 and sticker 400x200 translate by (300, 300);
     * since 1000 < 800 is false the factor is 800 / 200 = 4, so the sticker is scaled by 2 about
     * (500, 400) and spans 800x400 around the center.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        for (int i = 0; i < this.stickers.size(); ++i) {
            Sticker sticker = this.stickers.get(i);
            if (sticker != null) {
                this.sizeMatrix.reset();
                float width = this.getWidth();
                float height = this.getHeight();
                float stickerWidth = sticker.getWidth();
                float stickerHeight = sticker.getHeight();

                this.sizeMatrix.postTranslate((width - stickerWidth) / 2f, (height - stickerHeight) / 2f);

                float scaleFactor = width < height ? width / stickerWidth : height / stickerHeight;
                this.sizeMatrix.postScale(scaleFactor / 2f, scaleFactor / 2f, width / 2f, height / 2f);

                sticker.matrix.reset();
                sticker.matrix.set(this.sizeMatrix);
                invalidate();
            }
        }
    }

    /**
     * Stickers are drawn after the children so they appear above them.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < this.stickers.size(); ++i) {
            Sticker sticker = this.stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }
        if (this.currentSticker == null || this.locked) {
            return;
        }
        if (this.showBorder || this.showIcons) {
            this.currentSticker.getBoundPoints(this.previousMatrix);
            // getBoundPoints fills eight values, four corners as x, y pairs in sticker space;
            // mapping them through the sticker matrix gives the corners on screen.
            this.currentSticker.matrix.mapPoints(this.currentMatrix, this.previousMatrix);
            float x1 = this.currentMatrix[0];
            float y1 = this.currentMatrix[1];
            float x2 = this.currentMatrix[2];
            float y2 = this.currentMatrix[3];
            float x3 = this.currentMatrix[4];
            float y3 = this.currentMatrix[5];
            float x4 = this.currentMatrix[6];
            float y4 = this.currentMatrix[7];
            // The lines join corners 1-2, 1-3, 2-4 and 4-3, which outline the quad with corners 1
            // and 4 opposite each other.
            if (this.showBorder) {
                canvas.drawLine(x1, y1, x2, y2, this.stickerPaint);
                canvas.drawLine(x1, y1, x3, y3, this.stickerPaint);
                canvas.drawLine(x2, y2, x4, y4, this.stickerPaint);
                canvas.drawLine(x4, y4, x3, y3, this.stickerPaint);
            }
            if (this.showIcons) {
                // Angle in degrees of the edge from corner 3 to corner 4, so the icons turn with
                // the sticker; when corner 4 lies straight to the right of corner 3 the angle is
                // 0.
                float rotation = this.calculateAngle(x4, y4, x3, y3);
                for (int i = 0; i < this.icons.size(); ++i) {
                    StickerIcon stickerIcon = this.icons.get(i);
                    int position = stickerIcon.position;
                    // An icon whose position is outside 0 to 3 keeps its previous coordinates and
                    // matrix.
                    if (position == 0) {
                        this.configureIcon(stickerIcon, x1, y1, rotation);
                    } else if (position == 1) {
                        this.configureIcon(stickerIcon, x2, y2, rotation);
                    } else if (position == 2) {
                        this.configureIcon(stickerIcon, x3, y3, rotation);
                    } else if (position == 3) {
                        this.configureIcon(stickerIcon, x4, y4, rotation);
                    }
                    // The circle uses the border paint. The drawable is then drawn through the
                    // icon matrix, inside save and restore so the concat does not affect later
                    // drawing.
                    canvas.drawCircle(stickerIcon.x, stickerIcon.y, stickerIcon.iconRadius, this.stickerPaint);
                    canvas.save();
                    canvas.concat(stickerIcon.matrix);
                    stickerIcon.drawable.setBounds(stickerIcon.realBounds);
                    stickerIcon.drawable.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * Rotates the icon about its own center, then moves it so that center lands on (x, y).
     * Rotating first matters, because the pivot is given in the icon's unmoved coordinates.
     */
    public void configureIcon(StickerIcon stickerIcon, float x, float y, float rotation) {
        stickerIcon.x = x;
        stickerIcon.y = y;
        stickerIcon.matrix.reset();
        stickerIcon.matrix.postRotate(rotation, stickerIcon.getWidth() / 2, stickerIcon.getHeight() / 2);
        stickerIcon.matrix.postTranslate(x - stickerIcon.getWidth() / 2, y - stickerIcon.getHeight() / 2);
    }

    /**
     * Tests the down position, not the current pointer, against each icon's coordinates from the
     * last dispatchDraw that placed them, and returns the first hit in list order. The hit radius
     * is twice iconRadius: with a radius of 30, a touch up to 60 px from the icon center counts.
     */
    public StickerIcon getTouchedIcon() {
        for (StickerIcon stickerIcon2 : this.icons) {
            float f2 = stickerIcon2.x - this.downX;
            float f3 = stickerIcon2.y - this.downY;
            float radius = stickerIcon2.iconRadius;
            if (f3 * f3 + f2 * f2 <= Math.pow(radius + radius, 2.0)) {
                return stickerIcon2;
            }
        }

        return null;
    }

    /**
     * Placement needs the view's size, so before the first layout it is deferred with post.
     * Returns this so calls can be chained.
     */
    public StickerView addSticker(Sticker sticker) {
        if (ViewCompat.isLaidOut(this)) {
            this.placeSticker(sticker, 1);
        } else {
            this.post(() -> this.placeSticker(sticker, 1));
        }
        return this;
    }

    /**
     * position is read as bit flags: 4 places the sticker at a quarter of the free width, 8 at
     * three quarters, otherwise at half; 2 and 0x10 do the same vertically. The only caller here
     * passes 1, which sets none of these bits, so the sticker is centered. The translation is
     * added to the sticker's existing matrix. The sticker is then scaled about the view center by
     * half the smaller of the view-to-drawable ratios: for a 1000x800 view and a 500x200 drawable
     * the ratios are 2 and 4, giving a scale of 1.
     */
    public void placeSticker(Sticker sticker, int position) {
        float offsetX = (float) this.getWidth() - sticker.getWidth();
        float offsetY = (float) this.getHeight() - sticker.getHeight();
        sticker.matrix.postTranslate((position & 4) > 0 ? offsetX / 4.0f : ((position & 8) > 0 ? offsetX * 3.0f / 4.0f : offsetX / 2.0f), (position & 2) > 0 ? offsetY / 4.0f : ((position & 0x10) > 0 ? offsetY * 3.0f / 4.0f : offsetY / 2.0f));
        float widthRatio = (float) this.getWidth() / (float) sticker.getDrawable().getIntrinsicWidth();
        float heightRatio = (float) this.getHeight() / (float) sticker.getDrawable().getIntrinsicHeight();
        float scale = widthRatio > heightRatio ? heightRatio : widthRatio;
        sticker.matrix.postScale(scale / 2.0f, scale / 2.0f, this.getWidth() / 2, this.getHeight() / 2);
        // The new sticker becomes the selected one and is appended, so it draws on top and wins
        // hit tests.
        this.currentSticker = sticker;
        this.stickers.add(sticker);
        if (this.onStickerOperationListener != null) {
            EditorStickerListener editorStickerListener = (EditorStickerListener) this.onStickerOperationListener;
            Log.d(editorStickerListener.editor.logTag, "onStickerAdded");
        }
        this.invalidate();
    }

    /**
     * Hit test that handles rotated stickers. It finds the sticker's rotation, rotates both the
     * mapped corners and the touch point back by that angle, then checks the point against the
     * axis-aligned box around the rotated-back corners. It overwrites stickerPoint and several
     * buffers owned by the sticker.
     */
    public boolean isStickerContaining(Sticker sticker, float x, float y) {
        float[] point = this.stickerPoint;
        point[0] = x;
        point[1] = y;
        Matrix rotation = new Matrix();
        Matrix stickerTransform = sticker.matrix;
        stickerTransform.getValues(sticker.matrixValues);
        float[] values = sticker.matrixValues;
        // values[0] and values[1] are the first two entries of the 3x3 matrix; for a rotation by θ
        // with positive scale they are proportional to cos θ and −sin θ, so the setRotate below
        // turns by −θ.
        double skewY = values[1];
        stickerTransform.getValues(values);
        // undo the sticker rotation so the point can be tested against an axis-aligned box
        rotation.setRotate(-(float) Math.toDegrees(-Math.atan2(skewY, sticker.matrixValues[0])));
        sticker.getBoundPoints(sticker.boundPoints);
        sticker.matrix.mapPoints(sticker.mappedBounds, sticker.boundPoints);
        rotation.mapPoints(sticker.unrotatedCorners, sticker.mappedBounds);
        rotation.mapPoints(sticker.unrotatedPoint, point);
        RectF bounds = sticker.unrotatedBounds;
        float[] corners = sticker.unrotatedCorners;
        bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // i walks the y indices, with i - 1 as the matching x. Because the box starts at +infinity
        // and −infinity, the first corner sets all four edges. Rounding to one decimal keeps float
        // noise from the rotation from shrinking the box.
        for (int i = 1; i < corners.length; i += 2) {
            float cornerX = Math.round(corners[i - 1] * 10.0F) / 10.0F;
            float cornerY = Math.round(corners[i] * 10.0F) / 10.0F;
            float left = bounds.left;
            if (cornerX < left) {
                left = cornerX;
            }
            bounds.left = left;
            float top = bounds.top;
            if (cornerY < top) {
                top = cornerY;
            }
            bounds.top = top;
            float right = bounds.right;
            if (cornerX <= right) {
                cornerX = right;
            }
            bounds.right = cornerX;
            float bottom = bounds.bottom;
            if (cornerY <= bottom) {
                cornerY = bottom;
            }
            bounds.bottom = cornerY;
        }
        bounds.sort();
        return sticker.unrotatedBounds.contains(sticker.unrotatedPoint[0], sticker.unrotatedPoint[1]);
    }

    /**
     * Puts a new sticker into the selected sticker's slot in the list, copying its matrix and flip
     * flags so it shows in the same place. Returns false and changes nothing when no sticker is
     * selected. The selected sticker must be in stickers: otherwise indexOf returns -1 and set
     * throws.
     */
    public boolean replace(Sticker sticker) {
        boolean replaced;
        if (this.currentSticker != null) {
            getWidth();
            getHeight();
            sticker.matrix.set(this.currentSticker.matrix);
            Sticker oldSticker = this.currentSticker;
            sticker.flippedHorizontally = oldSticker.flippedHorizontally;
            sticker.flippedVertically = oldSticker.flippedVertically;
            this.stickers.set(this.stickers.indexOf(oldSticker), sticker);
            this.currentSticker = sticker;
            invalidate();
            replaced = true;
        } else {
            replaced = false;
        }
        return replaced;
    }

    /**
     * Scans from the end so that, where stickers overlap at (downX, downY), the one drawn on top
     * is returned; returns null when none contains the point.
     */
    public Sticker getStickerAt() {
        for (int i = this.stickers.size() - 1; i >= 0; --i) {
            if (!this.isStickerContaining(this.stickers.get(i), this.downX, this.downY)) continue;
            return this.stickers.get(i);
        }
        return null;
    }

    /**
     * On a down, the view takes the gesture from its children only when the touch lands on an icon
     * or a sticker. downX and downY must be stored first, because getTouchedIcon and getStickerAt
     * read those fields.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onInterceptTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
            return this.getTouchedIcon() != null || this.getStickerAt() != null;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // ACTION_DOWN starts a drag. midPoint, oldDistance and oldRotation are measured from
            // the sticker that was current before this touch, because the new selection is made
            // only afterwards. An icon hit switches to mode 3 and forwards the down. Otherwise the
            // sticker under the finger, possibly null, becomes current.
            case 0: {
                this.actionMode = 1;
                this.downX = event.getX();
                this.downY = event.getY();
                if (this.currentSticker == null) {
                    this.midPoint.set(0.0f, 0.0f);
                } else {
                    this.currentSticker.getMappedCenterPoint(this.midPoint, this.canvasPoint, this.stickerPoint);
                }
                this.midPoint = this.midPoint;

                this.oldDistance = this.calculateDistance(this.midPoint.x, this.midPoint.y, this.downX, this.downY);
                this.oldRotation = this.calculateAngle(this.midPoint.x, this.midPoint.y, this.downX, this.downY);
                this.currentIcon = this.getTouchedIcon();
                if (this.currentIcon != null) {
                    this.actionMode = 3;
                    StickerIconEvent iconEvent = this.currentIcon.iconEvent;
                    if (iconEvent != null) {
                        iconEvent.onActionDown(this, event);
                    }
                } else {
                    this.currentSticker = this.getStickerAt();
                }
                if (this.currentSticker != null) {
                    // A listener must be set here: a null listener makes the editor access throw.
                    EditorStickerListener editorStickerListener = (EditorStickerListener) this.onStickerOperationListener;
                    Log.d(editorStickerListener.editor.logTag, "onStickerTouchedDown");
                    // Copy of the matrix at touch-down; every move rebuilds the transform from it.
                    this.stickerMatrix.set(this.currentSticker.matrix);
                    // Moving it to the end makes it draw last and be hit-tested first.
                    if (this.bringToFront) {
                        this.stickers.remove(this.currentSticker);
                        this.stickers.add(this.currentSticker);
                    }
                }
                // Returning false for a down that hit nothing means this view receives no further
                // events of that gesture.
                boolean handled = this.currentIcon != null || this.currentSticker != null;
                if (!handled) {
                    return false;
                }
                this.invalidate();
                break;
            }
            // ACTION_POINTER_DOWN records the first two pointers' distance and angle as the pinch
            // baseline and pivots on their midpoint. Zoom mode starts only if pointer 1 lies
            // inside the current sticker and the original down was not on an icon; otherwise the
            // mode stays unchanged, so a drag carries on.
            case 5: {
                this.oldDistance = this.getMultiTouchDistance(event);
                this.oldRotation = this.getMultiTouchAngle(event);
                if (event.getPointerCount() < 2) {
                    this.midPoint.set(0.0f, 0.0f);
                } else {
                    this.midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                }
                this.midPoint = this.midPoint;
                if (this.currentSticker != null && this.isStickerContaining(this.currentSticker, event.getX(1), event.getY(1)) && this.getTouchedIcon() == null) {
                    this.actionMode = 2;
                }
                break;
            }
            // ACTION_POINTER_UP: lifting any pointer ends the gesture with mode 0, so the
            // remaining finger's moves change nothing until a new down.
            case 6: {
                if (this.actionMode == 2 && this.currentSticker != null && this.onStickerOperationListener != null) {
                    EditorStickerListener editorStickerListener = (EditorStickerListener) this.onStickerOperationListener;
                    Log.d(editorStickerListener.editor.logTag, "onStickerZoomFinished");
                }
                this.actionMode = 0;
                break;
            }
            case 1: {
                long currentTime = SystemClock.uptimeMillis();
                if (this.actionMode == 3 && this.currentIcon != null && this.currentSticker != null) {
                    StickerIconEvent iconEvent = this.currentIcon.iconEvent;
                    if (iconEvent != null) {
                        iconEvent.onActionUp(this, event);
                    }
                }
                // A tap means the gesture is still a drag and the finger moved less than touchSlop
                // on each axis. The cast to TextSticker throws for other sticker types, and the
                // empty catch then leaves the editor as it was; the cast comes before any tab
                // change.
                if (this.actionMode == 1 && Math.abs(event.getX() - this.downX) < (float) this.touchSlop && Math.abs(event.getY() - this.downY) < (float) this.touchSlop && this.currentSticker != null) {
                    this.actionMode = 4;
                    if (this.onStickerOperationListener != null) {
                        // a tap on the current sticker
                        EditorStickerListener editorStickerListener = (EditorStickerListener) this.onStickerOperationListener;
                        try {
                            TextSticker textSticker = (TextSticker) editorStickerListener.editor.stickerView.getCurrentSticker();
                            String oldText = textSticker.text;
                            editorStickerListener.editor.tab1.setBackgroundColor(editorStickerListener.editor.getResources().getColor(R.color.white));
                            editorStickerListener.editor.tab5.setBackgroundColor(editorStickerListener.editor.getResources().getColor(R.color.white));
                            editorStickerListener.editor.tab2.setBackgroundColor(editorStickerListener.editor.getResources().getColor(R.color.selected));
                            editorStickerListener.editor.tab3.setBackgroundColor(editorStickerListener.editor.getResources().getColor(R.color.white));
                            editorStickerListener.editor.tab4.setBackgroundColor(editorStickerListener.editor.getResources().getColor(R.color.white));

                            // The text panel is opened, and the emoji, background and effect
                            // panels hidden, only when it was not already showing; the four
                            // sub-panels below are hidden on every tap.
                            if (!editorStickerListener.editor.textPanel.isShown()) {
                                editorStickerListener.editor.textPanel.setVisibility(View.VISIBLE);
                                if (editorStickerListener.editor.emojiPanel.isShown()) {
                                    editorStickerListener.editor.emojiPanel.setVisibility(View.GONE);
                                }

                                if (editorStickerListener.editor.bgPanel.isShown()) {
                                    editorStickerListener.editor.bgPanel.setVisibility(View.GONE);
                                }
                                if (editorStickerListener.editor.effectPanel.isShown()) {
                                    editorStickerListener.editor.effectPanel.setVisibility(View.GONE);
                                }

                            }

                            if (editorStickerListener.editor.typeFontPanel.isShown()) {
                                editorStickerListener.editor.typeFontPanel.setVisibility(View.GONE);
                            }
                            if (editorStickerListener.editor.colorPanel.isShown()) {
                                editorStickerListener.editor.colorPanel.setVisibility(View.GONE);
                            }
                            if (editorStickerListener.editor.seekBarPanel.isShown()) {
                                editorStickerListener.editor.seekBarPanel.setVisibility(View.GONE);
                            }
                            if (editorStickerListener.editor.textAsStickerPanel.isShown()) {
                                editorStickerListener.editor.textAsStickerPanel.setVisibility(View.GONE);
                            }


                        } catch (Exception e) {

                        }
                    }
                    // downTime holds the time of the previous up, and that up did not have to be a
                    // tap. Example: a previous up at 1000 ms and this up at 1150 ms give 150 <
                    // 200, so the text input dialog opens with the sticker's current text.
                    if (currentTime - this.downTime < (long) this.minClickDelayTime && this.onStickerOperationListener != null) {
                        EditorStickerListener editorStickerListener = (EditorStickerListener) this.onStickerOperationListener;
                        Log.d(editorStickerListener.editor.logTag, "onDoubleTapped: double tap will be with two click");
                        try {
                            TextSticker textSticker = (TextSticker) editorStickerListener.editor.stickerView.getCurrentSticker();
                            editorStickerListener.editor.showTextInputDialog(1, textSticker.text);

                        } catch (Exception e) {

                        }
                    }
                }
                // Only real drags reach this, because a tap has already switched the mode to 4.
                if (this.actionMode == 1 && this.currentSticker != null && this.onStickerOperationListener != null) {
                    EditorStickerListener editorStickerListener = (EditorStickerListener) this.onStickerOperationListener;
                    Log.d(editorStickerListener.editor.logTag, "onStickerDragFinished");
                }
                this.actionMode = ActionMode.NONE;
                this.downTime = currentTime;
                break;
            }
            case 2: {
                // ACTION_MOVE. In drag mode the matrix is the touch-down copy plus the total
                // finger offset, so rounding errors do not build up across moves.
                if (this.actionMode == 1) {
                    if (this.currentSticker != null) {
                        this.stickerDragMatrix.set(this.stickerMatrix);
                        this.stickerDragMatrix.postTranslate(event.getX() - this.downX, event.getY() - this.downY);
                        this.currentSticker.matrix.set(this.stickerDragMatrix);
                        // The center is pulled back inside the view. Example: with width 1000, a
                        // center x of 1100 adds −100; a center x of −30 adds 30.
                        if (this.constrained) {
                            Sticker sticker = this.currentSticker;
                            int width = this.getWidth();
                            int height = this.getHeight();
                            sticker.getMappedCenterPoint(this.stickerCenterPoint, this.canvasPoint, this.stickerPoint);
                            float finalTranslateX = 0f;
                            float finalTranslateY = 0f;

                            if (this.stickerCenterPoint.x > (float) width) {
                                finalTranslateX = (float) width - this.stickerCenterPoint.x;
                            } else if (this.stickerCenterPoint.x < 0.0f) {
                                finalTranslateX = -this.stickerCenterPoint.x;
                            }

                            if (this.stickerCenterPoint.y > (float) height) {
                                finalTranslateY = (float) height - this.stickerCenterPoint.y;
                            } else if (this.stickerCenterPoint.y < 0.0f) {
                                finalTranslateY = -this.stickerCenterPoint.y;
                            }
                            sticker.matrix.postTranslate(finalTranslateX, finalTranslateY);
                        }
                    }
                } else if (this.actionMode == 2) {
                    if (this.currentSticker != null) {
                        // Scale is the ratio of the current to the starting pinch distance, and
                        // rotation is the change in pinch angle in degrees; both pivot on the
                        // pinch midpoint and apply to the touch-down copy. Example: fingers 200 px
                        // apart at the start and 300 px now give a scale of 1.5.
                        float newDistance = this.getMultiTouchDistance(event);
                        float newRotation = this.getMultiTouchAngle(event);
                        this.stickerDragMatrix.set(this.stickerMatrix);
                        Matrix matrix = this.stickerDragMatrix;
                        float scaleFactor = newDistance / this.oldDistance;
                        PointF pointF = this.midPoint;
                        matrix.postScale(scaleFactor, scaleFactor, pointF.x, pointF.y);

                        Matrix matrix2 = this.stickerDragMatrix;
                        float rotationDelta = newRotation - this.oldRotation;
                        PointF pointF2 = this.midPoint;
                        matrix2.postRotate(rotationDelta, pointF2.x, pointF2.y);

                        Sticker sticker2 = this.currentSticker;
                        Matrix matrix3 = this.stickerDragMatrix;
                        sticker2.matrix.set(matrix3);
                    }
                } else if (this.actionMode == 3 && this.currentSticker != null && this.currentIcon != null) {
                    StickerIconEvent iconEvent = this.currentIcon.iconEvent;
                    if (iconEvent != null) {
                        iconEvent.onActionMove(this, event);
                    }
                }

                // Redraws on every move, in whichever mode.
                this.invalidate();
                break;
            }
        }
        // Every action other than a down that hit nothing is consumed.
        return true;
    }

    /**
     * Euclidean distance; for example, (0, 0) to (3, 4) gives 5.
     */
    public float calculateDistance(float x, float y, float x2, float y2) {
        double distance;
        double x3 = x - x2;
        double y3 = y - y2;
        distance = Math.sqrt(y3 * y3 + x3 * x3);
        return (float) distance;
    }

    /**
     * Uses only pointers 0 and 1; null or single-pointer events give 0.
     */
    public float getMultiTouchDistance(MotionEvent motionEvent) {
        if (motionEvent == null || motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }

        float x1 = motionEvent.getX(0);
        float y1 = motionEvent.getY(0);
        float x2 = motionEvent.getX(1);
        float y2 = motionEvent.getY(1);
        return this.calculateDistance(x1, y1, x2, y2);
    }

    /**
     * Degrees from −180 to 180 of the vector from the second point to the first; a first point
     * straight below the second, with a larger y, gives 90.
     */
    public float calculateAngle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * Like getMultiTouchDistance, this gives 0 for null or single-pointer events and ignores any
     * pointers beyond the first two.
     */
    public float getMultiTouchAngle(MotionEvent motionEvent) {
        if (motionEvent == null || motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        float x1 = motionEvent.getX(0);
        float y1 = motionEvent.getY(0);
        float x2 = motionEvent.getX(1);
        float y2 = motionEvent.getY(1);
        return this.calculateAngle(x1, y1, x2, y2);
    }

    /**
     * Replaces the whole icon set; each icon's position field chooses its corner in dispatchDraw.
     */
    public void setIcons(List<StickerIcon> list) {
        icons.clear();
        icons.addAll(list);
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Returns the live list, so callers' changes affect drawing and hit tests.
     */
    public List<StickerIcon> getIcons() {
        return icons;
    }

    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Declares no methods; the view casts any listener set on it to EditorStickerListener, so
     * other implementations throw ClassCastException.
     */
    public interface OnStickerOperationListener {

    }


    private static class ActionMode {

        static final int NONE = 0;
    }
}
