/*
 * Loads the picture named by the "imagePath" extra, scaled to fit the screen above a 135dp strip,
 * and shows it in both a GPUImageView, which holds the filter state, and a plain ImageView. A
 * horizontal RecyclerView is built from filterNames, and taps on it reach ImageTouchListener
 * through FilterTapListener, which carries this activity. Saving asks the GPUImageView for its
 * filtered bitmap and writes it as a timestamped JPEG in the app directory. The file is then
 * passed through the interstitial gate to SaveActivityNavigator. Back, from the button or the
 * system key, also goes through that gate before finishing, and a banner is requested on each
 * resume.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import lib.imaging.BitmapLoader;

import app.ads.AppUtils;
import app.gallery.DrawableListAdapter;
import app.gallery.ImageTouchListener;
import app.listeners.SaveActivityNavigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class EditImageActivity extends AppCompatActivity {

    /**
     * Passed whole to DrawableListAdapter in onCreate, together with one shared thumbnail; nothing
     * else in this class reads the array.
     */
    public String[] filterNames = {
            "classic",
            "vintage",
            "green",
            "noir",
            "flare",
            "gleam",
            "hard_boiled",
            "low_contrast",
            "mid_contrast",
            "high_contrast",
            "selenium",
            "platinium",
            "intense",
            "light",
            "shadow",
            "soft",
            "red",
            "orange",
            "yellow",
            "green",
            "blue",
            "gotham",
            "inkwell",
            "fade1",
            "fade2",
            "cold",
            "standard",
            "express",
            "link",
            "infrared"
    };
    public static final int INITIAL_VALUE = 0;
    public ProgressDialog progressDialog;
    public GPUImageView gpuImageView;
    public RecyclerView filterRecyclerView;
    public ImageView backButton, saveButton, previewView;
    /**
     * sourceBitmap stays null until onCreate loads it; if loading throws, the activity finishes
     * before any view receives it.
     */
    public Bitmap sourceBitmap = null, thumbnailBitmap;

    public int[] blackThumbnailIds = {
            R.drawable.black1,
            R.drawable.black2,
            R.drawable.black3,
            R.drawable.black4,
            R.drawable.black5,
            R.drawable.black6,
            R.drawable.black7,
            R.drawable.black8,
            R.drawable.black9,
            R.drawable.black10,
            R.drawable.black11,
            R.drawable.black12,
            R.drawable.black13,
            R.drawable.black14,
            R.drawable.black15,
            R.drawable.black16,
            R.drawable.black17,
            R.drawable.black18,
            R.drawable.black19,
            R.drawable.black20,
            R.drawable.black21,
            R.drawable.black22,
            R.drawable.black23,
            R.drawable.black24,
            R.drawable.black25,
            R.drawable.black26,
            R.drawable.black27,
            R.drawable.black28,
            R.drawable.black29,
            R.drawable.black30,
            R.drawable.black31,
            R.drawable.black32,
            R.drawable.black33,
    };

    /**
     * Built in onCreate and installed on filterRecyclerView, so it is null before onCreate has
     * run.
     */
    public DrawableListAdapter filterAdapter;

    /**
     * Tap listener handed to the filter list; it carries the activity whose filter a tap changes.
     */
    public static class FilterTapListener implements ImageTouchListener.OnImageTapListener {
        public final EditImageActivity activity;

        public FilterTapListener(EditImageActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // Gives the screen size in pixels, which bounds the decoded bitmap below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        try {
            Uri uri = Uri.parse(getIntent().getStringExtra("imagePath"));
            // The target is the full screen width and the screen height minus 135dp, converted
            // with the system density. For example, a 1080x1920 screen at density 3.0 gives 135*3
            // = 405, so the image is fitted to 1080x1515.
            sourceBitmap = BitmapLoader.loadBitmap(this, uri,
                    (float) dm.widthPixels,
                    dm.heightPixels - ((int) (135 * Resources.getSystem().getDisplayMetrics().density)));

        } catch (IOException e) {
            // On failure there is no image to edit: the screen says so and closes.
            e.printStackTrace();
            Toast.makeText(this, "Failed!! error occurred.", Toast.LENGTH_SHORT).show();
            finish();
            // finish() only schedules the close, so without this return the code below would set
            // up views with a null bitmap.
            return;
        }
        filterRecyclerView = (RecyclerView) findViewById(R.id.holist);
        // One launcher-icon bitmap is decoded once and handed to the adapter along with the names.
        thumbnailBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        filterAdapter = new DrawableListAdapter(this, filterNames, thumbnailBitmap);
        // Horizontal and not reversed, so the first name in filterNames sits at the left end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // remeasuring itself.
        filterRecyclerView.setHasFixedSize(true);
        filterRecyclerView.setLayoutManager(layoutManager);
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        filterRecyclerView.setAdapter(filterAdapter);
        // The tap listener carries this activity to ImageTouchListener, which switches the filter.
        filterRecyclerView.addOnItemTouchListener(new ImageTouchListener(this,
                new FilterTapListener(this)));

        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        previewView = (ImageView) findViewById(R.id.gpuview);
        TextView infoTxt = (TextView) findViewById(R.id.info);
        RelativeLayout rlayout = (RelativeLayout) findViewById(R.id.watermarklayout);

        gpuImageView.setImage(sourceBitmap);
        // The plain ImageView gets the same bitmap object directly, with no GPU filter of its own.
        previewView.setImageBitmap(sourceBitmap);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not cancelable and not closed by an outside touch, so it stays up until the save
                // code below dismisses it, on success or on failure.
                final Dialog dialog = new Dialog(EditImageActivity.this);
                dialog.setContentView(R.layout.dialog_preadloading);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                TextView progrss = (TextView) dialog.findViewById(R.id.heading);
                progrss.setText("Image Saving...");
                dialog.show();

                File appDirectory = AppUtils.getAppDirectory();
                // Named after the current time in milliseconds and placed inside the directory
                // AppUtils returns.
                final File file = new File(appDirectory, System.currentTimeMillis() + ".jpg");
                // Renders the source bitmap through whatever filter the GPUImageView currently
                // holds.
                Bitmap finaledImage = gpuImageView.getGPUImage().getBitmapWithFilterApplied();

                try
                {
                    FileOutputStream fos = new FileOutputStream(file);
                    // The file is named .jpg and holds JPEG data at quality 100.
                    finaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    // Dismissed before the ad gate, so the dialog cannot stay over the
                    // interstitial or the next screen.
                    if (dialog.isShowing())
                        dialog.dismiss();

                    // SaveActivityNavigator is handed to the gate with the written file, so the
                    // flow continues once the gate is passed.
                    AdClass.maybeShowInterstitial(EditImageActivity.this, false, new SaveActivityNavigator(EditImageActivity.this, file));
                }
                catch (Exception e)
                {
                    // Any exception from opening, compressing or closing the file lands here; the
                    // dialog comes down and the user stays on this screen.
                    if (dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(EditImageActivity.this, "Failed!! error occurred.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the button and the system back key take the
                // same ad-gated path.
                onBackPressed();
            }
        });

    }

    /**
     * super.onBackPressed() is never called, so the screen closes only through the finish callback
     * given to the gate.
     */
    @Override
    public void onBackPressed() {
        // The screen finishes once the interstitial gate is passed, not before the ad shows.
        AdClass.maybeShowInterstitial(EditImageActivity.this, true, EditImageActivity.this::finish);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, so the banner is requested again after
        // each return.
        AdClass.showBanner(EditImageActivity.this, (RelativeLayout) findViewById(R.id.adView));
    }
}
