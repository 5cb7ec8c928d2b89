/*
 * Exercises EditImageActivity as MainActivity opens it with a cropped file: loading and scaling
 * the image, the thirty-row filter list, applying a lookup filter with a tap, saving, a failed
 * load, and leaving by the back button behind an interstitial. Each test writes a one-colour image
 * into the cache, builds the activity through setup and drains the main looper before it looks at
 * anything. Ad statics are reset before each test, because a leftover interstitial would change
 * what the back button does.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdSettings;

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

import app.ads.AppUtils;
import app.gallery.DrawableListAdapter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

@RunWith(RobolectricTestRunner.class)
public class BlackWhiteEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetAds() {
        TestSetup.resetAds();
    }

    /** The editor as MainActivity opens it with the crop output: a file Uri string under "imagePath". */
    private EditImageActivity open(int w, int h) throws Exception {
        File crop = new File(app.getCacheDir(), "crop.jpg");
        // A zero width skips writing the file, so the editor gets a path it cannot decode; the
        // failure test relies on this.
        if (w > 0) {
            TestSetup.image(crop, w, h, Color.GRAY);
        }
        Intent intent = new Intent(app, EditImageActivity.class).putExtra("imagePath", Uri.fromFile(crop).toString());
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // Idling runs whatever the activity posted to the main looper during setup, before the
        // test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Bitmap shown(ImageView v) {
        // Returns the bitmap behind an ImageView's drawable, or null when nothing is shown; a
        // drawable of any other type than BitmapDrawable would throw here.
        return v.getDrawable() == null ? null : ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void opensImageScaledToScreenWithThirtyFilterRows() throws Exception {
        EditImageActivity a = open(1000, 2000);
        DisplayMetrics dm = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The height limit is the screen height minus 135 dp, converted with the system density. A
        // 1000x2000 image is twice as tall as wide, so height is the binding limit: the source
        // ends exactly maxH tall and about maxH/2 wide.
        int maxH = dm.heightPixels - (int) (135 * Resources.getSystem().getDisplayMetrics().density);
        Bitmap src = a.sourceBitmap;
        assertEquals(maxH, src.getHeight());
        // A one-pixel tolerance absorbs the rounding of the scaled width.
        assertEquals(maxH / 2f, src.getWidth(), 1f);
        assertTrue(src.getWidth() <= dm.widthPixels);
        // The GPU view and the preview hold the same Bitmap object, not a copy, while no filter
        // has been chosen.
        assertSame(src, a.gpuImageView.getGPUImage().getBitmapWithFilterApplied());
        assertSame(src, shown(a.previewView));
        assertTrue(a.previewView.isShown());

        RecyclerView list = a.findViewById(R.id.holist);
        assertEquals(30, list.getAdapter().getItemCount());
        DrawableListAdapter.ItemViewHolder row = (DrawableListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(a.filterNames[0], row.label.getText().toString());
        // Row thumbnails appear asynchronously, so the loop polls up to 500 times, sleeping 10 ms
        // and draining the looper each time, and gives up after about five seconds.
        for (int n = 0; n < 500 && row.image.getDrawable() == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The drawable is looked up by the filter's name, so every entry of filterNames must match
        // a drawable resource name.
        int id = a.getResources().getIdentifier(a.filterNames[0], "drawable", a.getPackageName());
        assertTrue(shown(row.image).sameAs(BitmapFactory.decodeResource(a.getResources(), id)));
    }

    @Test
    public void singleTapOnRowAppliesItsLookupAndShowsResultAfterTwoSeconds() throws Exception {
        EditImageActivity a = open(300, 200);
        RecyclerView list = a.findViewById(R.id.holist);
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        // The tap lands at the row's centre in list coordinates; a down and an up 50 ms apart at
        // the same point count as a single tap.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Clearing the preview first lets the test tell when the filtered result arrives.
        a.previewView.setImageDrawable(null);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        GPUImageLookupFilter filter = (GPUImageLookupFilter) a.gpuImageView.getGPUImage().filter;
        // Row 3 carries the black4 lookup table, compared pixel by pixel with the decoded
        // resource.
        assertTrue(filter.bitmap.sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.black4)));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading. Please wait...", shadowOf(dialog).getMessage().toString());
        // At 1990 ms the dialog is still up and the preview still empty; 10 ms more reaches two
        // seconds, when the dialog closes and the filtered bitmap is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertTrue(dialog.isShowing());
        assertNull(a.previewView.getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(dialog.isShowing());
        assertSame(a.gpuImageView.getGPUImage().getBitmapWithFilterApplied(), shown(a.previewView));
    }

    @Test
    public void saveWritesMillisJpgAndOpensSaveScreenWithItsPath() throws Exception {
        EditImageActivity a = open(300, 200);
        // When performClick returns, the file is already written and the saving dialog dismissed,
        // as the assertions below require.
        a.findViewById(R.id.save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Image Saving...", ((TextView) dialog.findViewById(R.id.heading)).getText().toString());
        assertFalse(dialog.isShowing());
        File[] saved = AppUtils.getAppDirectory().listFiles();
        assertEquals(1, saved.length);
        // The name is thirteen digits, a millisecond timestamp, followed by .jpg.
        assertTrue(saved[0].getName().matches("\\d{13}\\.jpg"));
        Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
        // The written JPEG keeps the loaded image's 300x200 size.
        assertEquals(300, written.getWidth());
        assertEquals(200, written.getHeight());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // The save screen receives a plain absolute path under imagePath, whereas the editor
        // itself was given a file Uri string.
        assertEquals(saved[0].getAbsolutePath(), next.getStringExtra("imagePath"));
    }

    @Test
    public void unreadableImageSaysSoAndClosesEditor() throws Exception {
        // With no file written the load fails: a toast reports it and the editor finishes without
        // starting another screen.
        EditImageActivity a = open(0, 0);
        assertEquals("Failed!! error occurred.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesEditorAfterTheAd() throws Exception {
        EditImageActivity a = open(300, 200);
        // With back_show stored as 0 and an interstitial present, the click does not finish the
        // editor at once; it finishes only after the looper has run the ad path.
        AdSettings.putInt(a, "back_show", 0);
        AdClass.admobInterstitial = new InterstitialAd();
        a.findViewById(R.id.back).performClick();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
