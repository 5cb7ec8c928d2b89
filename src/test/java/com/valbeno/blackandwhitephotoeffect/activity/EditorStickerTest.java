/*
 * Drives the neon editor through its sticker tools on a 300x200 red photo, checking both the
 * sticker view's state and the pixels drawn from the image container. Every test starts from
 * setUp, which builds the editor, idles the main looper and gives it window focus, so by then the
 * sticker view has the photo's size. Small helpers carry out the interaction: click presses a view
 * and runs ready main-thread work, addText goes through the text dialog, and tap, touch and touch2
 * send one- or two-finger MotionEvents straight to the sticker view. Because of this, a position
 * such as (150, 100) is the photo's centre. New text takes its colour and font from the statics
 * currentColor and currentTypeface.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;
import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.sticker.lib.model.DrawableSticker;
import app.sticker.lib.model.Sticker;
import app.sticker.lib.model.StickerIcon;
import app.sticker.lib.model.TextSticker;

/**
 * The neon editor opened on a 300x200 photo: text stickers, fonts, colours, gestures, icons, text
 * art, frames and effect overlays.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {
    /**
     * Rebuilt in setUp for every test.
     */
    private EditorActivity a;

    @Before
    public void setUp() throws Exception {
        TestSetup.resetAds();
        // A solid red 300x200 file gives known pixels and a known centre at (150, 100).
        File photo = TestSetup.image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 300, 200, Color.RED);
        a = Robolectric.buildActivity(EditorActivity.class, new Intent().setData(Uri.fromFile(photo))).setup().get();
        // Idling for a second runs the photo load and any delayed work the editor posted.
        idle(1000);
        // Focus is delivered by hand and the looper is idled again, so whatever the editor does on
        // gaining focus has finished before a test begins.
        a.onWindowFocusChanged(true);
        idle(1000);
    }

    @Test
    public void opensOnTheGivenImageWithPanelsHidden() {
        // The sticker view and the filter layout take the photo's exact size, which is why touch
        // coordinates in the tests can be read as photo pixels.
        assertEquals(300, a.stickerView.getWidth());
        assertEquals(200, a.stickerView.getHeight());
        assertEquals(300, a.filterLayout.getWidth());
        Bitmap shot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        a.imageContainer.draw(new Canvas(shot));
        assertEquals(Color.RED, shot.getPixel(150, 100));
        // The starting font is a custom typeface rather than Typeface.DEFAULT, and the starting
        // text colour is white.
        assertNotNull(EditorActivity.currentTypeface);
        assertNotSame(Typeface.DEFAULT, EditorActivity.currentTypeface);
        assertEquals(Color.WHITE, EditorActivity.currentColor);
        assertEquals(ContextCompat.getColor(a, R.color.color25), ((ColorDrawable) a.colorSwatch25.getBackground()).getColor());
        // All eight tool panels start hidden.
        for (View panel : new View[]{a.textPanel, a.emojiPanel, a.bgPanel, a.effectPanel, a.textAsStickerPanel,
                a.typeFontPanel, a.colorPanel, a.seekBarPanel}) {
            assertFalse(panel.isShown());
        }
    }

    @Test
    public void doneAddsCentredSelectedTextStickerInCurrentColourAndFont() {
        click(R.id.lin2);
        assertTrue(a.textPanel.isShown());
        // addText presses done, so the dialog must have closed and exactly one sticker must have
        // been added and selected.
        Dialog dialog = addText("Hello");
        assertFalse(dialog.isShowing());
        assertEquals(1, a.stickerView.stickers.size());
        TextSticker sticker = (TextSticker) a.stickerView.getCurrentSticker();
        assertEquals("Hello", sticker.text);
        assertEquals(EditorActivity.currentColor, sticker.textPaint.getColor());
        assertSame(EditorActivity.currentTypeface, sticker.textPaint.getTypeface());
        // New text is placed at the photo's centre, (150, 100).
        assertCentre(sticker, 150, 100);
        Bitmap shot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        a.imageContainer.draw(new Canvas(shot));
        // This counts white pixels in an 80x20 box around the centre; more than 20 shows the white
        // text was drawn over the red photo.
        int white = 0;
        for (int x = 110; x < 190; x++) {
            for (int y = 90; y < 110; y++) {
                white += shot.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(white > 20);
    }

    @Test
    public void textDialogEmptyCancelAndOverflow() {
        // Text made only of spaces closes the dialog without adding anything, as the sticker count
        // checked below confirms.
        assertFalse(addText("   ").isShowing());
        click(R.id.addTextButId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Hello");
        // Cancel closes the dialog and drops the typed text, so there are still no stickers.
        dialog.findViewById(R.id.cancelId).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, a.stickerView.stickers.size());

        // Eighty words, word0 to word79, are far too long to fit, so the sticker shrinks to its
        // minimum text size, wraps over several lines and ends the text with an ellipsis.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 80; i++) {
            text.append("word").append(i).append(' ');
        }
        addText(text.toString());
        TextSticker sticker = (TextSticker) a.stickerView.getCurrentSticker();
        assertEquals(sticker.minTextSize, sticker.textPaint.getTextSize(), 0.01f);
        assertTrue(sticker.text.endsWith("\u2026"));
        // Apart from the final ellipsis, the shown text is an exact prefix of what was typed.
        assertTrue(text.toString().startsWith(sticker.text.substring(0, sticker.text.length() - 1)));
        assertTrue(sticker.staticLayout.getLineCount() > 1);
    }

    @Test
    public void fontTapSetsTypefaceAndRestylesSelectedText() {
        addText("Hi");
        click(R.id.typeFontButId);
        assertEquals(View.VISIBLE, a.typeFontPanel.getVisibility());
        // The 31 fonts are looked up by name, enFont1 to enFont31, and each tap both sets the
        // current typeface and restyles the selected text at once.
        for (int n = 1; n <= 31; n++) {
            TextView font = a.findViewById(id("enFont" + n));
            font.performClick();
            assertSame(font.getTypeface(), EditorActivity.currentTypeface);
            assertSame(font.getTypeface(), ((TextSticker) a.stickerView.getCurrentSticker()).textPaint.getTypeface());
        }
    }

    @Test
    public void fontWithoutTextStickerOnlySetsTheTypefaceForNewText() {
        // text1 adds a drawable text-art sticker. The tap in the far corner, away from the centred
        // sticker, means enFont3 is chosen with no text sticker selected.
        click(R.id.text1);
        click(R.id.enFont12);
        tap(290, 190);
        click(R.id.enFont3);
        assertSame(a.englishFont3.getTypeface(), EditorActivity.currentTypeface);
        // Text added afterwards picks up the stored font.
        addText("Hi");
        assertSame(a.englishFont3.getTypeface(), ((TextSticker) a.stickerView.getCurrentSticker()).textPaint.getTypeface());
    }

    @Test
    public void swatchesColourTextThenTintBackgroundAndSeekbarSetsOpacity() {
        addText("Hi");
        TextSticker sticker = (TextSticker) a.stickerView.getCurrentSticker();
        click(R.id.colorFontButId);
        assertEquals(0, a.colorMode);
        assertEquals(View.VISIBLE, a.colorPanel.getVisibility());
        // Each swatch view colorN has a colour resource of the same name. In text mode (colorMode
        // 0), tapping a swatch sets both the current colour and the selected text's colour.
        for (int n = 2; n <= 25; n++) {
            int colour = ContextCompat.getColor(a, id("color" + n, "color"));
            click(id("color" + n));
            assertEquals(colour, EditorActivity.currentColor);
            assertEquals(colour, sticker.textPaint.getColor());
        }
        // Background mode (colorMode 1) shows the opacity seek bar, and swatches now tint the
        // sticker's drawable with an SRC_ATOP filter instead of changing the text colour.
        click(R.id.bgFontButId);
        assertEquals(1, a.colorMode);
        assertEquals(View.VISIBLE, a.seekBarPanel.getVisibility());
        for (int n = 2; n <= 25; n++) {
            int colour = ContextCompat.getColor(a, id("color" + n, "color"));
            click(id("color" + n));
            assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), sticker.getDrawable().getColorFilter());
        }
        // Progress 40 gives a drawable alpha of 100, and moving the bar keeps the same sticker
        // selected.
        a.seekBar.setProgress(40);
        assertEquals(100, sticker.getDrawable().getAlpha());
        assertSame(sticker, a.stickerView.getCurrentSticker());
    }

    @Test
    public void swatchWithoutTextStickerToastsAndChooseColourDisablesSwatches() {
        // With nothing selected, a swatch only shows a toast.
        click(R.id.color3);
        assertEquals("Select or add item first", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.text1);
        // A selected drawable sticker is treated like no selection, so the same toast appears.
        click(R.id.color22);
        assertEquals("Select or add item first", ShadowToast.getTextOfLatestToast());
        addText("Hi");
        int colour = ((TextSticker) a.stickerView.getCurrentSticker()).textPaint.getColor();
        ShadowToast.reset();
        // After chooseColorTextId, swatch taps neither change the text colour nor show a toast.
        click(R.id.chooseColorTextId);
        click(R.id.color2);
        click(R.id.color24);
        assertEquals(colour, ((TextSticker) a.stickerView.getCurrentSticker()).textPaint.getColor());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapSelectsDragMovesAndDoubleTapEditsText() {
        addText("Hi");
        // The corner tap clears the selection, so the centre tap must select the text sticker and
        // open the text panel with tab2 highlighted.
        tap(290, 190);
        tap(150, 100);
        Sticker sticker = a.stickerView.getCurrentSticker();
        assertNotNull(sticker);
        assertEquals(View.VISIBLE, a.textPanel.getVisibility());
        assertEquals(ContextCompat.getColor(a, R.color.selected), ((ColorDrawable) a.tab2.getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) a.tab1.getBackground()).getColor());

        // A down at the centre and two moves end 30 to the right and 10 down, and the sticker's
        // centre follows to (180, 110).
        touch(MotionEvent.ACTION_DOWN, 150, 100);
        touch(MotionEvent.ACTION_MOVE, 170, 110);
        touch(MotionEvent.ACTION_MOVE, 180, 110);
        touch(MotionEvent.ACTION_UP, 180, 110);
        assertCentre(sticker, 180, 110);

        // Waiting 500 ms keeps the earlier taps from pairing with these. Two taps 100 ms apart on
        // the sticker are expected to count as a double tap and open the text dialog filled with
        // its text.
        idle(500);
        tap(180, 110);
        idle(100);
        tap(180, 110);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.editText);
        assertEquals("Hi", input.getText().toString());
        input.setText("Bye");
        // Done replaces the text in place, leaving one sticker with its centre unchanged.
        dialog.findViewById(R.id.doneId).performClick();
        TextSticker edited = (TextSticker) a.stickerView.getCurrentSticker();
        assertEquals("Bye", edited.text);
        assertEquals(1, a.stickerView.stickers.size());
        assertCentre(edited, 180, 110);
    }

    @Test
    public void tapOnDrawableStickerNeitherOpensTextToolsNorDialog() {
        // Double-tapping a drawable sticker selects it but opens neither the text tools nor a
        // dialog.
        click(R.id.text1);
        idle(500);
        tap(150, 100);
        idle(100);
        tap(150, 100);
        assertNotNull(a.stickerView.getCurrentSticker());
        assertFalse(a.textPanel.isShown());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void twoFingerPinchZoomsAndRotates() {
        addText("Hi");
        Sticker sticker = a.stickerView.getCurrentSticker();
        draw();
        // The fingers start 20 apart on a horizontal line and end 40 apart on a vertical one, so
        // the spread doubles and the line turns by 90 degrees.
        touch(MotionEvent.ACTION_DOWN, 140, 100);
        touch2(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 100, 160, 100);
        touch2(MotionEvent.ACTION_MOVE, 140, 100, 140, 140);
        touch2(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 100, 140, 140);
        touch(MotionEvent.ACTION_UP, 140, 100);
        // Matrix values 0 and 3 are the scale times the cosine and sine of the rotation, so hypot
        // gives the scale (1.5) and atan2 gives the angle (90 degrees).
        float[] v = new float[9];
        sticker.matrix.getValues(v);
        assertEquals(1.5, Math.hypot(v[0], v[3]), 0.01);
        assertEquals(90, Math.toDegrees(Math.atan2(v[3], v[0])), 0.5);
    }

    @Test
    public void iconsFlipScaleAndDeleteTheCurrentSticker() {
        addText("Hi");
        Sticker sticker = a.stickerView.getCurrentSticker();
        draw();
        // Icons are found by position index: 1 flips, 3 scales and 0 deletes, as the checks below
        // show.
        StickerIcon flip = icon(1);
        // A point 30 above the icon's centre still counts as hitting it.
        tap(flip.x, flip.y - 30);
        assertTrue(sticker.flippedHorizontally);

        draw();
        StickerIcon scale = icon(3);
        PointF centre = centre(sticker);
        // The drag starts 20, 30 off the scale icon and moves to 2*p - c, which lies on the same
        // line from the sticker centre c but twice as far away. The matrix ends at scale 1.5, with
        // value 3 left at 0, meaning no rotation.
        float x = scale.x + 20, y = scale.y + 30;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, 2 * x - centre.x, 2 * y - centre.y);
        touch(MotionEvent.ACTION_UP, 2 * x - centre.x, 2 * y - centre.y);
        float[] v = new float[9];
        sticker.matrix.getValues(v);
        assertEquals(1.5, v[0], 0.01);
        assertEquals(0, v[3], 0.01);

        // text1 adds a second sticker and selects it, so delete removes only that one, leaving the
        // text sticker in place and nothing selected.
        click(R.id.text1);
        draw();
        StickerIcon delete = icon(0);
        tap(delete.x, delete.y);
        assertEquals(1, a.stickerView.stickers.size());
        assertSame(sticker, a.stickerView.stickers.get(0));
        assertNull(a.stickerView.getCurrentSticker());
    }

    @Test
    public void tapOnPhotoLocksAndUnlocksAndClosesPanels() {
        addText("Hi");
        Sticker sticker = a.stickerView.getCurrentSticker();
        click(R.id.lin2);
        // Tapping the photo locks the sticker view, closes the text panel and resets tab2 to
        // white.
        click(R.id.imageId);
        assertTrue(a.stickerView.locked);
        assertFalse(a.textPanel.isShown());
        assertEquals(Color.WHITE, ((ColorDrawable) a.tab2.getBackground()).getColor());
        // While locked, the same drag leaves the sticker at the centre; a second photo tap unlocks
        // the view, and then the drag moves it.
        touch(MotionEvent.ACTION_DOWN, 150, 100);
        touch(MotionEvent.ACTION_MOVE, 180, 110);
        touch(MotionEvent.ACTION_UP, 180, 110);
        assertCentre(sticker, 150, 100);

        click(R.id.imageId);
        assertFalse(a.stickerView.locked);
        touch(MotionEvent.ACTION_DOWN, 150, 100);
        touch(MotionEvent.ACTION_MOVE, 180, 110);
        touch(MotionEvent.ACTION_UP, 180, 110);
        assertCentre(sticker, 180, 110);
    }

    @Test
    public void textArtFramesAndEffectOverlay() {
        // Text art and frames are each added as a drawable sticker built from their resource and
        // centred on the photo.
        click(R.id.lin4);
        assertTrue(a.textAsStickerPanel.isShown());
        click(R.id.text1);
        assertDrawableSticker(R.drawable.text_1);
        click(R.id.lin1);
        assertTrue(a.bgPanel.isShown());
        click(R.id.bg30);
        assertDrawableSticker(R.drawable.frame_30);
        assertEquals(2, a.stickerView.stickers.size());

        click(R.id.lin5);
        assertTrue(a.effectPanel.isShown());
        // An effect is shown as the filter layout's background bitmap, not as a sticker.
        click(R.id.effect1);
        assertTrue(bitmap(a.filterLayout.getBackground()).sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.effect_00001)));
        // Alpha seek bar progress 20 gives an alpha of 0.5, and effect0 clears the overlay.
        a.alphaSeekBar.setProgress(20);
        assertEquals(0.5f, a.filterLayout.getAlpha(), 0.001f);
        click(R.id.effect0);
        assertNull(a.filterLayout.getBackground());
    }

    /**
     * Compares the selected sticker's bitmap with the decoded resource using sameAs, which checks
     * size, config and every pixel.
     */
    private void assertDrawableSticker(int res) {
        Sticker sticker = a.stickerView.getCurrentSticker();
        assertTrue(sticker instanceof DrawableSticker);
        assertTrue(bitmap(sticker.getDrawable()).sameAs(BitmapFactory.decodeResource(a.getResources(), res)));
        assertCentre(sticker, 150, 100);
    }

    private static Bitmap bitmap(Drawable drawable) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Returns the dialog so callers can check whether done closed it. Idling for zero time runs
     * the main-thread work that is already due.
     */
    private Dialog addText(String text) {
        click(R.id.addTextButId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.doneId).performClick();
        idle(0);
        return dialog;
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idling for zero time after each click runs the work the click posted for now, without
        // moving the clock.
        idle(0);
    }

    private int id(String name) {
        return id(name, "id");
    }

    /**
     * An unknown name yields 0, so the lookup that then uses it fails.
     */
    private int id(String name, String type) {
        return a.getResources().getIdentifier(name, type, a.getPackageName());
    }

    /**
     * Fails with the missing position as the message when no icon has it.
     */
    private StickerIcon icon(int position) {
        for (StickerIcon icon : a.stickerView.icons) {
            if (icon.position == position) {
                return icon;
            }
        }
        throw new AssertionError(position);
    }

    /**
     * Renders the sticker view into a throwaway bitmap of its size; tests call this before reading
     * icon positions or making gestures on the sticker.
     */
    private void draw() {
        StickerView view = a.stickerView;
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static PointF centre(Sticker sticker) {
        PointF centre = new PointF();
        // The two arrays are scratch space for the mapping, and the result is the sticker's centre
        // in view coordinates.
        sticker.getMappedCenterPoint(centre, new float[2], new float[2]);
        return centre;
    }

    private static void assertCentre(Sticker sticker, float x, float y) {
        PointF centre = centre(sticker);
        // Half a pixel either way allows for float rounding.
        assertEquals(x, centre.x, 0.5f);
        assertEquals(y, centre.y, 0.5f);
    }

    private void tap(float x, float y) {
        // Sends a down and an up at the same point and time, with no move in between.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single pointer, with the down time equal to the event time and no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        a.stickerView.dispatchTouchEvent(event);
        event.recycle();
    }

    private void touch2(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Pointer ids 0 and 1 stay the same across events so the view can track the second finger.
        // For POINTER_DOWN and POINTER_UP, the caller adds pointer index 1 into the action.
        props[1].id = 1;
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        a.stickerView.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(long millis) {
        // Advances the main looper clock by millis and runs every task due by then; 0 runs only
        // what is ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
