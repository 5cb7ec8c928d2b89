package com.valbeno.blackandwhitephotoeffect.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;
import com.valbeno.blackandwhitephotoeffect.sticker.StickerView;

import app.ads.AppUtils;
import app.listeners.ApplyTextColorClickListener;
import app.listeners.ApplyTypefaceClickListener;
import app.listeners.ApplyTypefaceClickListener2;
import app.listeners.ApplyTypefaceClickListener3;
import app.listeners.ApplyTypefaceClickListener4;
import app.listeners.ApplyTypefaceClickListener5;
import app.listeners.ApplyTypefaceClickListener6;
import app.listeners.CloseEditorClickListener;
import app.listeners.ColorFilterClickListener;
import app.listeners.DarkGrayColorListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.EditorBackListener;
import app.listeners.EditorColorTabListener;
import app.listeners.EditorDialogCancelListener;
import app.listeners.EditorPanelToggleListener;
import app.listeners.EditorStickerPanelListener;
import app.listeners.EditorStickerTabListener;
import app.listeners.EditorToolModeListener;
import app.listeners.GrayColorListener;
import app.listeners.HidePanelsClickListener;
import app.listeners.ShareAdListener;
import app.listeners.StickerTypefaceApplyListener;
import app.listeners.StickerTypefaceChangeListener;
import app.listeners.StickerTypefaceListener;
import app.listeners.StickerTypefaceSetListener;
import app.listeners.StickerTypefaceUpdateListener;
import app.listeners.TextAddConfirmListener;
import app.sticker.lib.model.DeleteIconEvent;
import app.sticker.lib.model.DrawableSticker;
import app.sticker.lib.model.FlipIconEvent;
import app.sticker.lib.model.ScaleIconEvent;
import app.sticker.lib.model.StickerIcon;
import app.sticker.lib.model.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Every view reference is a public field filled in onCreate, so the listener classes constructed
 * with this activity can read and change them; none of them holds a view before onCreate has
 * called setContentView and done its lookups, and the static fields outlive any single instance.
 */
public class EditorActivity extends AppCompatActivity {


    /**
     * Parent layout captured by saveImage: its full on-screen width and height become the saved
     * bitmap's size, and whatever it draws, children included, ends up in the file.
     */
    public RelativeLayout imageContainer;

    /**
     * Shows the image URI from the launching intent; onWindowFocusChanged copies its measured size
     * to the sticker layer and the filter overlay.
     */
    public ImageView mainImage;

    /**
     * Toggled by TextAsEmojiFun (tab4) and hidden by every other tab method and by the image tap
     * handler.
     */
    public LinearLayout textAsStickerPanel;

    /**
     * Holds all stickers. Its public locked flag is flipped by the image tap handler and forced on
     * by saveImage, and its current sticker is the target of every font, color and text background
     * change in this class.
     */
    public StickerView stickerView;

    /**
     * Configured in onCreate with a range of 0 to 30; its listener turns progress into a
     * filterLayout alpha between 0.30 and 0.60.
     */
    public SeekBar alphaSeekBar;

    /**
     * Tab buttons of the bottom bar. Each tab method paints its own tab with R.color.selected and
     * the other four white: tab1 goes with bgPanel, tab2 with textPanel, tab3 with emojiPanel,
     * tab4 with textAsStickerPanel and tab5 with effectPanel.
     */
    public LinearLayout tab1;
    public LinearLayout tab2;
    public LinearLayout tab3;
    public LinearLayout tab4;
    public LinearLayout tab5;


    // ////////////////////////////////////// bg
    public LinearLayout bgPanel;

    // ////////////////////////////////////// Effect
    public LinearLayout effectPanel;
    /**
     * Overlay whose background EffectFun swaps and whose alpha follows alphaSeekBar;
     * onWindowFocusChanged resizes it to match mainImage.
     */
    public LinearLayout filterLayout;


    // ////////////////////////////////////// Add Text
    public LinearLayout textPanel;
    /**
     * Static, so it is shared by every instance of this activity. onCreate resets it to efont26,
     * and each inline font handler overwrites it before trying to restyle the selection, so it
     * changes even when that restyling fails.
     */
    public static Typeface currentTypeface;

    /**
     * Text tool buttons; their clicks go to separate listener classes that are each given this
     * activity.
     */
    public LinearLayout addTextButton;

    public LinearLayout typeFontButton;
    public LinearLayout colorFontButton;
    public LinearLayout bgFontButton;

    /**
     * Font preview buttons. Each is drawn in the font it applies, loaded in onCreate from
     * fonts/efontN.ttf with N equal to the field's number.
     */
    public TextView englishFont1;
    public TextView englishFont2;
    public TextView englishFont3;
    public TextView englishFont4;
    public TextView englishFont5;
    public TextView englishFont6;
    public TextView englishFont7;
    public TextView englishFont8;
    public TextView englishFont9;
    public TextView englishFont10;
    public TextView englishFont11;
    public TextView englishFont12;
    public TextView englishFont13;
    public TextView englishFont14;
    public TextView englishFont15;
    public TextView englishFont16;
    public TextView englishFont17;
    public TextView englishFont18;
    public TextView englishFont19;
    public TextView englishFont20;
    public TextView englishFont21;
    public TextView englishFont22;
    public TextView englishFont23;
    public TextView englishFont24;
    public TextView englishFont25;
    public TextView englishFont26;
    public TextView englishFont27;
    public TextView englishFont28;
    public TextView englishFont29;
    public TextView englishFont30;
    public TextView englishFont31;



    /**
     * Sub-panels of the text tools. addTextFun hides them only when closing textPanel, and the
     * other panel switches check them before textPanel for the nested-visibility reason given in
     * the image tap handler.
     */
    public RelativeLayout typeFontPanel;
    public RelativeLayout colorPanel;
    public LinearLayout emojiPanel;

    /**
     * Holds the slider that sets the selected text's background alpha.
     */
    public RelativeLayout seekBarPanel;

    /**
     * Its click goes to EditorToolModeListener, given this activity.
     */
    public ImageView chooseColorButton;

    /**
     * Chooses what a storage-permission grant triggers: 1 runs saveImage, 2 runs showBackDialog,
     * and any other value does nothing. Within this class only shareImage assigns it (to 2), and
     * nothing here resets it after the action has run.
     */
    public int pendingAction = 0;
    /**
     * Assigned at the start of every saveImage attempt, before any byte is written, so after a
     * failed save it still names the file that could not be written.
     */
    public File savedFile;
    /**
     * Size of mainImage in pixels, written by onWindowFocusChanged; both stay 0 until that
     * callback first runs.
     */
    public int imageHeight ;
    public int imageWidth ;

    // /////////////////////////////////////////////////////////////////// Add
    // Color
    public SeekBar seekBar;
    /**
     * 0 makes swatches 2 to 21 recolor the selected text, 1 makes them tint the text's background
     * drawable; with any other value those swatch taps do nothing.
     */
    public int colorMode = 0;
    /**
     * Starts as an empty string; no code in this class reads or changes it.
     */
    public String pendingText = "";
    /**
     * Static color shared across instances. onCreate sets it to R.color.white and text-mode swatch
     * taps replace it with that swatch's resource color, while the paint itself receives the hex
     * literal written in each handler, not this field.
     */
    public static int currentColor = 123456;
    /**
     * Resolved during construction from the runtime class, so a subclass would log under its own
     * simple name.
     */
    public String logTag = getClass().getSimpleName();

    /**
     * Color swatch buttons 2 to 25: swatches 2 to 21 get inline handlers in onCreate, swatches 22
     * to 25 get separate listener classes.
     */
    public TextView colorSwatch2;
    public TextView colorSwatch3;
    public TextView colorSwatch4;
    public TextView colorSwatch5;
    public TextView colorSwatch6;
    public TextView colorSwatch7;
    public TextView colorSwatch8;
    public TextView colorSwatch9;
    public TextView colorSwatch10;
    public TextView colorSwatch11;
    public TextView colorSwatch12;
    public TextView colorSwatch13;
    public TextView colorSwatch14;
    public TextView colorSwatch15;
    public TextView colorSwatch16;
    public TextView colorSwatch17;
    public TextView colorSwatch18;
    public TextView colorSwatch19;
    public TextView colorSwatch20;
    public TextView colorSwatch21;
    public TextView colorSwatch22;
    public TextView colorSwatch23;
    public TextView colorSwatch24;
    public TextView colorSwatch25;

    /**
     * EditText of the most recently opened text dialog. Each showTextInputDialog call replaces it,
     * and it stays null until the first dialog opens.
     */
    public EditText textInput;

    /**
     * Last alpha given to filterLayout. It stays 0 until the user first moves alphaSeekBar,
     * because setProgress(10) runs before that slider's listener is attached.
     */
    public float snapAlpha = 0.00f;


    /**
     * Treats the first entry of grantResults as the answer and does not check requestCode. On a
     * grant it runs the pending action and swallows any exception it throws; on denial, or on the
     * empty result the platform gives when the request is interrupted, nothing happens and no
     * message is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reading permissions[0] depends on the platform returning permissions and
            // grantResults with the same length, since only grantResults was checked as non-empty
            // above.
            Log.v(logTag, "Permission: " + permissions[0] + "was " + grantResults[0]);
            try {
                // Same dispatch on pendingAction as in ensureStoragePermission, run here once the
                // user has answered the request.
                if (pendingAction == 1)
                    saveImage();
                else if (pendingAction == 2)
                    showBackDialog();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns true after running the action chosen by pendingAction when WRITE_EXTERNAL_STORAGE is
     * already held; otherwise requests it under code 1 and returns false, leaving
     * onRequestPermissionsResult to run the action after a grant. Example: shareImage sets
     * pendingAction to 2, and on a device where the permission is held this call opens
     * showBackDialog before returning true.
     */
    public boolean ensureStoragePermission() {

        // Runtime permissions exist only from API 23 (M); below that, manifest permissions are
        // granted at install, so the else branch treats the permission as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(logTag, "Permission is granted");
                // The else below binds to this if, because the whole try statement is the if's
                // body. An exception escaping saveImage is swallowed here, so the caller still
                // receives true.
                if (pendingAction == 1)
                    try {
                        saveImage();
                    } catch (Exception e) {
                    }
                else if (pendingAction == 2)
                    showBackDialog();
                return true;
            } else {

                Log.v(logTag, "Permission is revoked");
                // The request is asynchronous: the answer arrives later in
                // onRequestPermissionsResult, which is why pendingAction must still hold the
                // wanted action at that point.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { // permission is automatically granted on sdk<23 upon
            // installation
            Log.v(logTag, "Permission is granted");
            // Same dispatch as the granted branch above, for devices where no runtime request is
            // possible.
            if (pendingAction == 1)
                try {
                    saveImage();
                } catch (Exception e) {
                }
            else if (pendingAction == 2)
                showBackDialog();
            return true;
        }
    }

    /**
     * Renders the container into an ARGB_8888 bitmap, writes it as a PNG under a random name in
     * AppUtils.getAppDirectory(), then inserts a MediaStore row describing the file. The method
     * returns nothing; success or failure shows only through the interstitial or the toast.
     */
    public void saveImage() {


        // Locking comes first because View.draw below renders synchronously with the sticker
        // view's current state, so the bitmap reflects the locked flag at once instead of waiting
        // for the queued invalidate. The lock stays on afterwards; the image tap handler is what
        // toggles it back.
        if (!stickerView.locked) {
            stickerView.locked = true;
            stickerView.invalidate();
        }

        View rl = imageContainer;
        // Bitmap.createBitmap throws for a width or height of 0 and this call sits outside the
        // try, so the method relies on the container having been laid out. The bitmap takes the
        // container's pixel size: a 1080 by 1350 container yields a 1080 by 1350 PNG.
        Bitmap b = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Draws the container together with its children into the bitmap, in the same order they
        // are drawn on screen.
        rl.draw(c);


        String nameImage = "Img_";
        // Appends ten digits, each (int)(Math.random() * 9), which truncates a value in [0, 9) to
        // 0 through 8: a random 0.95 gives 8.55 and then 8. A result looks like
        // Img_0384172650.png, and if a name repeats, FileOutputStream truncates and overwrites the
        // earlier file.
        for (int i = 0; i < 10; i++) {
            nameImage += (int) (Math.random() * 9 + (0));
        }
        nameImage += ".png";

        FileOutputStream fos = null;
        try {
            // The directory from AppUtils.getAppDirectory() must already exist: FileOutputStream
            // does not create parent folders and throws FileNotFoundException, which lands in the
            // catch below.
            savedFile = new File(AppUtils.getAppDirectory().getAbsolutePath() + "/" + nameImage);
            fos = new FileOutputStream(savedFile);
            // PNG is lossless, so the quality argument of 100 has no effect and the full bitmap is
            // written.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The stream is closed before the MediaStore row is built, so the file length read for
            // SIZE counts every written byte.
            fos.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, nameImage);
            // System.currentTimeMillis() is stored as given, in milliseconds.
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.ORIENTATION, 0);
            // BUCKET_ID is the String.hashCode of the lowercased parent path and
            // BUCKET_DISPLAY_NAME the lowercased folder name, so every file this method writes
            // gets the same pair of bucket values.
            File f = savedFile.getParentFile();
            String path = f.toString().toLowerCase();
            String name = f.getName().toLowerCase();
            values.put(MediaStore.Images.Media.BUCKET_ID, path.hashCode());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.SIZE, savedFile.length());
            // insert returns the new row's Uri, which is discarded here. If this call throws, the
            // catch below runs even though the PNG already exists on disk.
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The interstitial is shown only after a successful insert. Any failure above skips it,
            // closes the stream if still open and says the save failed.
            AdClass.maybeShowInterstitial(EditorActivity.this, false, new ShareAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            // fos is still null when the failure came from building the File or opening the
            // stream. When the failure came after the explicit close above, closing a
            // FileOutputStream a second time has no further effect.
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
            Toast.makeText(EditorActivity.this, "Failed!! error occurred.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives picks from featherFun, symbolFun and loveFun, which all start their activity with
     * request code 2. A RESULT_OK reply must carry an int extra named "image" that holds a
     * drawable resource id; that drawable is added as a new DrawableSticker. Other request codes
     * and cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Without an "image" extra getIntExtra returns 0, ContextCompat.getDrawable then
                // throws Resources.NotFoundException, and nothing in this method catches it.
                stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, data.getIntExtra("image", 0))));
            }
        }
    }

    /**
     * Inflates the editor layout and wires controls in this order: back button, main image, tabs,
     * sticker view with its icons, filter slider, image tap toggle, panels, text tool buttons, 31
     * font buttons, text background slider, 24 color swatches and the save button. Several
     * handlers set up early read fields assigned further down, which works because no click or
     * slider callback can fire before onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        // The back control in the layout hands its click to EditorBackListener with this activity;
        // the system back key goes to onBackPressed instead.
        findViewById(R.id.back).setOnClickListener(new EditorBackListener(this));


        // Reset on each creation because the field is static and may still hold a color chosen in
        // an earlier instance of this activity.
        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.white);


        imageContainer = (RelativeLayout) findViewById(R.id.linImage_Id);
        mainImage = (ImageView) findViewById(R.id.Image_main);
         // Any exception while loading the intent's URI is swallowed, leaving mainImage without
         // the intended picture rather than stopping the activity.
         try {
            mainImage.setImageURI(getIntent().getData());
        } catch (Exception err) {

        }


        tab1 = (LinearLayout) findViewById(R.id.lin1);
        tab2 = (LinearLayout) findViewById(R.id.lin2);
        tab3 = (LinearLayout) findViewById(R.id.lin3);
        tab4 = (LinearLayout) findViewById(R.id.lin4);
        tab5 = (LinearLayout) findViewById(R.id.lin5);

        textAsStickerPanel = (LinearLayout) findViewById(R.id.linTextAsStickerId);

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // Three icons are built, each from a mipmap drawable, an int passed to the StickerIcon
        // constructor, and an event object assigned to its iconEvent field, and are then handed to
        // StickerView as a single list.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.sticker_ic_close_white_18dp), 0);
        deleteIcon.iconEvent = new DeleteIconEvent();
        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.sticker_ic_scale_white_18dp), 3);
        scaleIcon.iconEvent = new ScaleIconEvent();
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.sticker_ic_flip_white_18dp), 1);
        flipIcon.iconEvent = new FlipIconEvent();
        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));
        // The view starts unlocked and constrained; invalidate and postInvalidate both queue a
        // redraw so the new flags are drawn.
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
        // Gives StickerView a listener object that carries a reference back to this activity.
        stickerView.onStickerOperationListener = new EditorStickerListener(this);




        alphaSeekBar = (SeekBar) findViewById(R.id.seekBarId);
        // A maximum of 30 combined with the +30 offset below yields alpha from 0.30 at progress 0
        // to 0.60 at progress 30. setProgress(10) runs before the listener is attached, so it
        // fires no callback and the overlay keeps its layout alpha until the user drags.
        alphaSeekBar.setMax(30);
        alphaSeekBar.setProgress((10));
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Float division: progress 10 gives (10 + 30) / 100 = 0.40, and progress 25 gives
                // 0.55.
                snapAlpha = (float) (i + 30) / (float) 100;
                // filterLayout is only assigned later in onCreate; this line is reached from
                // slider changes, which come after onCreate has returned.
                filterLayout.setAlpha(snapAlpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Tapping the image flips the sticker lock every time; only when one of the five main
        // panels is visible does it also reset all tabs to white and hide every panel and
        // sub-panel.
        findViewById(R.id.imageId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerView.locked = !stickerView.locked;
                stickerView.invalidate();
                // isShown() is true only when the view is attached and it and every ancestor are
                // VISIBLE, so a panel inside a hidden parent does not count here.
                if (textPanel.isShown()
                        || emojiPanel.isShown()
                        || bgPanel.isShown()
                        || effectPanel.isShown() || textAsStickerPanel.isShown()) {
                    tab1.setBackgroundColor(ContextCompat.getColor(EditorActivity.this, R.color.white));
                    tab5.setBackgroundColor(ContextCompat.getColor(EditorActivity.this, R.color.white));
                    tab2.setBackgroundColor(ContextCompat.getColor(EditorActivity.this, R.color.white));
                    tab3.setBackgroundColor(ContextCompat.getColor(EditorActivity.this, R.color.white));
                    tab4.setBackgroundColor(ContextCompat.getColor(EditorActivity.this, R.color.white));
                    // Sub-panels are checked before textPanel is set GONE at the end: a view
                    // nested in a GONE parent reports false from isShown(), and would then be
                    // skipped while its own visibility stays VISIBLE.
                    if (typeFontPanel.isShown()) {
                        typeFontPanel.setVisibility(View.GONE);
                    }
                    if (textAsStickerPanel.isShown()) {
                        textAsStickerPanel.setVisibility(View.GONE);
                    }
                    if (colorPanel.isShown()) {
                        colorPanel.setVisibility(View.GONE);
                    }
                    if (seekBarPanel.isShown()) {
                        seekBarPanel.setVisibility(View.GONE);
                    }
                    if (bgPanel.isShown()) {
                        bgPanel.setVisibility(View.GONE);
                    }
                    if (effectPanel.isShown()) {
                        effectPanel.setVisibility(View.GONE);
                    }

                    // Set GONE without a check; setting GONE on an already hidden view leaves it
                    // hidden, so this covers both panels whichever one triggered the branch.
                    textPanel.setVisibility(View.GONE);
                    emojiPanel.setVisibility(View.GONE);

                }
            }
        });

        bgPanel = (LinearLayout) findViewById(R.id.linBgId);
        effectPanel = (LinearLayout) findViewById(R.id.linEffectId);
        filterLayout = (LinearLayout) findViewById(R.id.filterId);
        // Default typeface for text until a font button is tapped; englishFont26 loads the same
        // asset later, so tapping it returns to this face.
        currentTypeface = Typeface.createFromAsset(getAssets(),"fonts/efont26.ttf");

        addTextButton = (LinearLayout) findViewById(R.id.addTextButId);
        typeFontButton = (LinearLayout) findViewById(R.id.typeFontButId);
        colorFontButton = (LinearLayout) findViewById(R.id.colorFontButId);
        bgFontButton = (LinearLayout) findViewById(R.id.bgFontButId);
        // These three sub-panels are hidden by the tab methods and the image tap handler.
        typeFontPanel = (RelativeLayout) findViewById(R.id.linTypeFontId);
        colorPanel = (RelativeLayout) findViewById(R.id.linColorId);
        seekBarPanel = (RelativeLayout) findViewById(R.id.RelForSeekBarId);

        LinearLayout featherButton = (LinearLayout) findViewById(R.id.featherId);
        LinearLayout symbolButton = (LinearLayout) findViewById(R.id.symbolId);
        LinearLayout loveButton = (LinearLayout) findViewById(R.id.loveId);


        addTextButton.setOnClickListener(new HidePanelsClickListener(this));

        // The type, color and background sub-tab buttons and chooseColorButton below each pass
        // this activity to their own listener class.
        typeFontButton.setOnClickListener(new EditorPanelToggleListener(this));

        colorFontButton.setOnClickListener(new EditorColorTabListener(this));

        bgFontButton.setOnClickListener(new EditorStickerPanelListener(this));

        chooseColorButton = (ImageView) findViewById(R.id.chooseColorTextId);
        chooseColorButton.setOnClickListener(new EditorToolModeListener(this));
        LinearLayout linEnglishFontsId = (LinearLayout) findViewById(R.id.linEnglishFontsId);

        // Fonts 1 to 11 pass their Typeface to a different listener class each, together with this
        // activity; fonts 12 to 31 below use identical inline handlers.
        englishFont1 = (TextView) findViewById(R.id.enFont1);
        Typeface face1 = Typeface.createFromAsset(getAssets(),"fonts/efont1.ttf");
        englishFont1.setTypeface(face1);
        englishFont1.setOnClickListener(new StickerTypefaceListener(this, face1));

        englishFont2 = (TextView) findViewById(R.id.enFont2);
        Typeface face2 = Typeface.createFromAsset(getAssets(),"fonts/efont2.ttf");
        englishFont2.setTypeface(face2);
        englishFont2.setOnClickListener(new ApplyTypefaceClickListener3(this, face2));

        englishFont3 = (TextView) findViewById(R.id.enFont3);
        Typeface face3 = Typeface.createFromAsset(getAssets(),"fonts/efont3.ttf");
        englishFont3.setTypeface(face3);
        englishFont3.setOnClickListener(new StickerTypefaceSetListener(this, face3));

        englishFont4 = (TextView) findViewById(R.id.enFont4);
        Typeface face4 = Typeface.createFromAsset(getAssets(),"fonts/efont4.ttf");
        englishFont4.setTypeface(face4);
        englishFont4.setOnClickListener(new StickerTypefaceUpdateListener(this, face4));

        englishFont5 = (TextView) findViewById(R.id.enFont5);
        Typeface face5 = Typeface.createFromAsset(getAssets(),"fonts/efont5.ttf");
        englishFont5.setTypeface(face5);
        englishFont5.setOnClickListener(new ApplyTypefaceClickListener5(this, face5));

        englishFont6 = (TextView) findViewById(R.id.enFont6);
        Typeface face6 = Typeface.createFromAsset(getAssets(),"fonts/efont6.ttf");
        englishFont6.setTypeface(face6);
        englishFont6.setOnClickListener(new ApplyTypefaceClickListener2(this, face6));

        englishFont7 = (TextView) findViewById(R.id.enFont7);
        Typeface face7 = Typeface.createFromAsset(getAssets(),"fonts/efont7.ttf");
        englishFont7.setTypeface(face7);
        englishFont7.setOnClickListener(new StickerTypefaceApplyListener(this, face7));

        englishFont8 = (TextView) findViewById(R.id.enFont8);
        Typeface font8 = Typeface.createFromAsset(getAssets(),"fonts/efont8.ttf");
        englishFont8.setTypeface(font8);
        englishFont8.setOnClickListener(new ApplyTypefaceClickListener6(this, font8));

        englishFont9 = (TextView) findViewById(R.id.enFont9);
        Typeface font9 = Typeface.createFromAsset(getAssets(),"fonts/efont9.ttf");
        englishFont9.setTypeface(font9);
        englishFont9.setOnClickListener(new ApplyTypefaceClickListener4(this, font9));

        englishFont10 = (TextView) findViewById(R.id.enFont10);
        Typeface font10 = Typeface.createFromAsset(getAssets(),"fonts/efont10.ttf");
        englishFont10.setTypeface(font10);
        englishFont10.setOnClickListener(new StickerTypefaceChangeListener(this, font10));

        englishFont11 = (TextView) findViewById(R.id.enFont11);
        Typeface font11 = Typeface.createFromAsset(getAssets(),"fonts/efont11.ttf");
        englishFont11.setTypeface(font11);
        englishFont11.setOnClickListener(new ApplyTypefaceClickListener(this, font11));

        englishFont12 = (TextView) findViewById(R.id.enFont12);
        Typeface font12 = Typeface.createFromAsset(getAssets(),"fonts/efont12.ttf");
        englishFont12.setTypeface(font12);
        // font12 can be used inside the anonymous class because the local is never reassigned,
        // which makes it effectively final.
        englishFont12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pattern shared by the inline handlers for fonts 12 to 31: store the face in
                // currentTypeface, set it on the selected TextSticker's textPaint, then pass that
                // sticker to stickerView.replace. With no selection or a non-text sticker the cast
                // or field access throws and the catch swallows it without a message, but
                // currentTypeface has already changed by then.
                currentTypeface = font12;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont13 = (TextView) findViewById(R.id.enFont13);
        Typeface font13 = Typeface.createFromAsset(getAssets(),"fonts/efont13.ttf");
        englishFont13.setTypeface(font13);
        englishFont13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font13;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont14 = (TextView) findViewById(R.id.enFont14);
        Typeface font14 = Typeface.createFromAsset(getAssets(),"fonts/efont14.ttf");
        englishFont14.setTypeface(font14);
        englishFont14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font14;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });


        englishFont15 = (TextView) findViewById(R.id.enFont15);
        Typeface font15 = Typeface.createFromAsset(getAssets(),"fonts/efont15.ttf");
        englishFont15.setTypeface(font15);
        englishFont15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font15;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont16 = (TextView) findViewById(R.id.enFont16);
        Typeface font16 = Typeface.createFromAsset(getAssets(),"fonts/efont16.ttf");
        englishFont16.setTypeface(font16);
        englishFont16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font16;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont17 = (TextView) findViewById(R.id.enFont17);
        Typeface font17 = Typeface.createFromAsset(getAssets(),"fonts/efont17.ttf");
        englishFont17.setTypeface(font17);
        englishFont17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font17;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont18 = (TextView) findViewById(R.id.enFont18);
        Typeface font18 = Typeface.createFromAsset(getAssets(),"fonts/efont18.ttf");
        englishFont18.setTypeface(font18);
        englishFont18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font18;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont19 = (TextView) findViewById(R.id.enFont19);
        Typeface font19 = Typeface.createFromAsset(getAssets(),"fonts/efont19.ttf");
        englishFont19.setTypeface(font19);
        englishFont19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font19;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont20 = (TextView) findViewById(R.id.enFont20);
        Typeface font20 = Typeface.createFromAsset(getAssets(),"fonts/efont20.ttf");
        englishFont20.setTypeface(font20);
        englishFont20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font20;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont21 = (TextView) findViewById(R.id.enFont21);
        Typeface font21 = Typeface.createFromAsset(getAssets(),"fonts/efont21.ttf");
        englishFont21.setTypeface(font21);
        englishFont21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font21;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont22 = (TextView) findViewById(R.id.enFont22);
        Typeface font22 = Typeface.createFromAsset(getAssets(),"fonts/efont22.ttf");
        englishFont22.setTypeface(font22);
        englishFont22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font22;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont23 = (TextView) findViewById(R.id.enFont23);
        Typeface font23 = Typeface.createFromAsset(getAssets(),"fonts/efont23.ttf");
        englishFont23.setTypeface(font23);
        englishFont23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font23;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });
        englishFont24 = (TextView) findViewById(R.id.enFont24);
        Typeface font24 = Typeface.createFromAsset(getAssets(),"fonts/efont24.ttf");
        englishFont24.setTypeface(font24);
        englishFont24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font24;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });
        englishFont25 = (TextView) findViewById(R.id.enFont25);
        Typeface font25 = Typeface.createFromAsset(getAssets(),"fonts/efont25.ttf");
        englishFont25.setTypeface(font25);
        englishFont25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font25;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });
        // font26 is read from the same asset as the default currentTypeface assigned earlier in
        // onCreate, so this button returns text to the starting face.
        englishFont26 = (TextView) findViewById(R.id.enFont26);
        Typeface font26 = Typeface.createFromAsset(getAssets(),"fonts/efont26.ttf");
        englishFont26.setTypeface(font26);
        englishFont26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font26;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont27 = (TextView) findViewById(R.id.enFont27);
        Typeface font27 = Typeface.createFromAsset(getAssets(),"fonts/efont27.ttf");
        englishFont27.setTypeface(font27);
        englishFont27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font27;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont28 = (TextView) findViewById(R.id.enFont28);
        Typeface font28 = Typeface.createFromAsset(getAssets(),"fonts/efont28.ttf");
        englishFont28.setTypeface(font28);
        englishFont28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font28;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont29 = (TextView) findViewById(R.id.enFont29);
        Typeface font29 = Typeface.createFromAsset(getAssets(),"fonts/efont29.ttf");
        englishFont29.setTypeface(font29);
        englishFont29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font29;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        englishFont30 = (TextView) findViewById(R.id.enFont30);
        Typeface font30 = Typeface.createFromAsset(getAssets(),"fonts/efont30.ttf");
        englishFont30.setTypeface(font30);
        englishFont30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font30;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });

        // Last font handler; the text panel lookups that follow come after all 31 font buttons are
        // wired.
        englishFont31 = (TextView) findViewById(R.id.enFont31);
        Typeface font31 = Typeface.createFromAsset(getAssets(),"fonts/efont31.ttf");
        englishFont31.setTypeface(font31);
        englishFont31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTypeface = font31;
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).textPaint.setTypeface(currentTypeface);
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()));
                } catch (Exception err) {

                }
            }
        });
        textPanel = (LinearLayout) findViewById(R.id.contextOfTextId);
        emojiPanel = (LinearLayout) findViewById(R.id.emojiId);

        // setProgress(50) happens before the listener is attached, so no background change is
        // applied at startup.
        seekBar = (SeekBar) findViewById(R.id.seekbarColor);
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    Drawable drawable;
                    // A fresh bg_text drawable is loaded on each change and given an alpha of
                    // progress * 2.5 cast to int: 50 gives 125, 41 gives 102 (102.5 truncated),
                    // and 100 would give 250, inside Drawable's 0 to 255 alpha range.
                    drawable = getResources().getDrawable(R.drawable.bg_text);
                    drawable.setAlpha((int) (i * 2.5));
                    // The cast throws ClassCastException when the current sticker is a
                    // DrawableSticker, and setDrawable throws NullPointerException when
                    // getCurrentSticker returns null; both are swallowed, so the slider then
                    // changes nothing.
                    TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                    singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                    stickerView.replace(singleColoredTextIconImageViewDrawable);

                } catch (Exception err) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorSwatch2 = (TextView) findViewById(R.id.color2);
        colorSwatch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Pattern shared by swatches 2 to 21. In mode 0 the handler stores the
                    // swatch's resource color in currentColor and paints the selected text with
                    // the hex literal; in mode 1 it tints a freshly loaded bg_text drawable and
                    // sets it as the text's background. Any exception, such as no text sticker
                    // being selected, shows a long toast.
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color2);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#ffcdd2"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        // SRC_ATOP draws the color only where the drawable already has pixels, so
                        // the drawable's outline and transparent areas are kept while its color is
                        // replaced.
                        drawable.setColorFilter(Color.parseColor("#ffcdd2"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    // This toast is the only feedback the swatch handlers give; the font handlers
                    // and the background slider fail silently instead.
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch3 = (TextView) findViewById(R.id.color3);
        colorSwatch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color3);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#ef9a9a"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ef9a9a"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch4 = (TextView) findViewById(R.id.color4);
        colorSwatch4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color4);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#e57373"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#e57373"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch5 = (TextView) findViewById(R.id.color5);
        colorSwatch5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color5);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#ef5350"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ef5350"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch6 = (TextView) findViewById(R.id.color6);
        colorSwatch6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color6);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#e1bee7"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#e1bee7"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        colorSwatch7 = (TextView) findViewById(R.id.color7);
        colorSwatch7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color7);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#ce93d8"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ce93d8"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch8 = (TextView) findViewById(R.id.color8);
        colorSwatch8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color8);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#ba68c8"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ba68c8"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        colorSwatch9 = (TextView) findViewById(R.id.color9);
        colorSwatch9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color9);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#ab47bc"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ab47bc"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch10 = (TextView) findViewById(R.id.color10);
        colorSwatch10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color10);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#64b5f6"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#64b5f6"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch11 = (TextView) findViewById(R.id.color11);
        colorSwatch11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color11);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#42a5f5"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#42a5f5"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch12 = (TextView) findViewById(R.id.color12);
        colorSwatch12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color12);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#2196f3"));
                        // In mode 0, as in every inline swatch, the text paint receives the hex
                        // literal while currentColor receives the color resource of the same
                        // number.
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#2196f3"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch13 = (TextView) findViewById(R.id.color13);
        colorSwatch13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color13);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#1e88e5"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#1e88e5"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch14 = (TextView) findViewById(R.id.color14);
        colorSwatch14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color14);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#81c784"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#81c784"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch15 = (TextView) findViewById(R.id.color15);
        colorSwatch15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color15);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#66bb6a"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#66bb6a"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch16 = (TextView) findViewById(R.id.color16);
        colorSwatch16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color16);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#4caf50"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#4caf50"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch17 = (TextView) findViewById(R.id.color17);
        colorSwatch17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color17);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#43a047"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#43a047"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch18 = (TextView) findViewById(R.id.color18);
        colorSwatch18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color18);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#dce775"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#dce775"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch19 = (TextView) findViewById(R.id.color19);
        colorSwatch19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color19);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#cddc39"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#cddc39"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch20 = (TextView) findViewById(R.id.color20);
        colorSwatch20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color20);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#c0ca33"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#c0ca33"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        colorSwatch21 = (TextView) findViewById(R.id.color21);
        colorSwatch21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (colorMode == 0) {

                        currentColor = ContextCompat.getColor(EditorActivity.this,
                                R.color.color21);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.textPaint.setColor(Color.parseColor("#a4b42d"));
                        stickerView.replace(singleColoredTextIconImageViewDrawable);

                    } else if (colorMode == 1) {

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#a4b42d"), PorterDuff.Mode.SRC_ATOP);
                        TextSticker singleColoredTextIconImageViewDrawable = ((TextSticker) stickerView.getCurrentSticker());
                        singleColoredTextIconImageViewDrawable.setDrawable(drawable);
                        stickerView.replace(singleColoredTextIconImageViewDrawable);
                    }
                } catch (Exception e) {
                    Toast.makeText(EditorActivity.this, "Select or add item first", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        // Swatches 22 to 25 pass this activity to listener classes instead of using the inline
        // pattern above.
        colorSwatch22 = (TextView) findViewById(R.id.color22);
        colorSwatch22.setOnClickListener(new ColorFilterClickListener(this));

        colorSwatch23 = (TextView) findViewById(R.id.color23);
        colorSwatch23.setOnClickListener(new GrayColorListener(this));

        colorSwatch24 = (TextView) findViewById(R.id.color24);
        colorSwatch24.setOnClickListener(new ApplyTextColorClickListener(this));
        colorSwatch25 = (TextView) findViewById(R.id.color25);
        colorSwatch25.setOnClickListener(new DarkGrayColorListener(this));

        findViewById(R.id.save).setOnClickListener(new EditorStickerTabListener(this));
    }

    /**
     * Adds a drawable resource as a new sticker. An invalid id such as 0 makes
     * ContextCompat.getDrawable throw Resources.NotFoundException, which BgFun catches around its
     * call.
     */
    public void addFrame(int id) {
        stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, id)));
    }

    /**
     * Maps each of the thirty text ids to the drawable with the same number and adds it as a
     * DrawableSticker, so these decorations are images rather than TextStickers, and the font,
     * color and background handlers above fail on them through their casts. An id outside the list
     * adds nothing. The View parameter matches the signature that layout onClick attributes
     * require.
     */
    public void textFun(View view) {
        if (view.getId() == R.id.text1) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_1)));
        } else if (view.getId() == R.id.text2) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_2)));
        } else if (view.getId() == R.id.text3) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_3)));
        } else if (view.getId() == R.id.text4) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_4)));
        } else if (view.getId() == R.id.text5) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_5)));
        } else if (view.getId() == R.id.text6) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_6)));
        } else if (view.getId() == R.id.text7) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_7)));
        } else if (view.getId() == R.id.text8) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_8)));
        } else if (view.getId() == R.id.text9) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_9)));
        } else if (view.getId() == R.id.text10) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_10)));
        } else if (view.getId() == R.id.text11) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_11)));
        } else if (view.getId() == R.id.text12) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_12)));
        } else if (view.getId() == R.id.text13) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_13)));
        } else if (view.getId() == R.id.text14) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_14)));
        } else if (view.getId() == R.id.text15) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_15)));
        } else if (view.getId() == R.id.text16) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_16)));
        } else if (view.getId() == R.id.text17) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_17)));
        } else if (view.getId() == R.id.text18) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_18)));
        } else if (view.getId() == R.id.text19) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_19)));
        } else if (view.getId() == R.id.text20) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_20)));
        } else if (view.getId() == R.id.text21) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_21)));
        } else if (view.getId() == R.id.text22) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_22)));
        } else if (view.getId() == R.id.text23) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_23)));
        } else if (view.getId() == R.id.text24) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_24)));
        } else if (view.getId() == R.id.text25) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_25)));
        } else if (view.getId() == R.id.text26) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_26)));
        } else if (view.getId() == R.id.text27) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_27)));
        } else if (view.getId() == R.id.text28) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_28)));
        } else if (view.getId() == R.id.text29) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_29)));
        } else if (view.getId() == R.id.text30) {
            stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.text_30)));
        }

    }

    /**
     * Maps bg1 to bg30 onto frame_1 to frame_30 and passes the id to addFrame, so each tap adds
     * another DrawableSticker instead of replacing an earlier frame. Any exception from adding it
     * is swallowed.
     */
    public void BgFun(View view) {
        try {
            int resId = 0;
            if (view.getId() == R.id.bg1) {
                resId = R.drawable.frame_1;

            } else if (view.getId() == R.id.bg2) {
                resId = R.drawable.frame_2;
            } else if (view.getId() == R.id.bg3) {
                resId = R.drawable.frame_3;
            } else if (view.getId() == R.id.bg4) {
                resId = R.drawable.frame_4;
            } else if (view.getId() == R.id.bg5) {
                resId =  R.drawable.frame_5;
            } else if (view.getId() == R.id.bg6) {
               resId = R.drawable.frame_6;
            } else if (view.getId() == R.id.bg7) {
                resId = R.drawable.frame_7;
            } else if (view.getId() == R.id.bg8) {
                resId = R.drawable.frame_8;
            } else if (view.getId() == R.id.bg9) {
                resId = R.drawable.frame_9;
            } else if (view.getId() == R.id.bg10) {
                resId = R.drawable.frame_10;
            } else if (view.getId() == R.id.bg11) {
                resId = R.drawable.frame_11;
            } else if (view.getId() == R.id.bg12) {
                resId = R.drawable.frame_12;
            } else if (view.getId() == R.id.bg13) {
                resId = R.drawable.frame_13;
            } else if (view.getId() == R.id.bg14) {
                resId = R.drawable.frame_14;
            } else if (view.getId() == R.id.bg15) {
                resId = R.drawable.frame_15;
            } else if (view.getId() == R.id.bg16) {
                resId = R.drawable.frame_16;
            } else if (view.getId() == R.id.bg17) {
                resId = R.drawable.frame_17;
            } else if (view.getId() == R.id.bg18) {
               resId = R.drawable.frame_18;
            } else if (view.getId() == R.id.bg19) {
                resId = R.drawable.frame_19;
            } else if (view.getId() == R.id.bg20) {
                resId = R.drawable.frame_20;
            } else if (view.getId() == R.id.bg21) {
              resId = R.drawable.frame_21;
            } else if (view.getId() == R.id.bg22) {
               resId = R.drawable.frame_22;
            } else if (view.getId() == R.id.bg23) {
               resId = R.drawable.frame_23;
            } else if (view.getId() == R.id.bg24) {
                resId = R.drawable.frame_24;
            } else if (view.getId() == R.id.bg25) {
               resId = R.drawable.frame_25;
            } else if (view.getId() == R.id.bg26) {
               resId = R.drawable.frame_26;
            } else if (view.getId() == R.id.bg27) {
                resId = R.drawable.frame_27;
            } else if (view.getId() == R.id.bg28) {
               resId = R.drawable.frame_28;
            } else if (view.getId() == R.id.bg29) {
               resId = R.drawable.frame_29;
            } else if (view.getId() == R.id.bg30) {
                resId = R.drawable.frame_30;
            }else{
                return;
            }
         // Reached only for a matched frame id.
         addFrame(resId);


        } catch (
                Exception err) {
        }
    }

    /**
     * Sets the overlay's background to one of thirty effect drawables, or clears it for effect0.
     * The overlay's alpha is left as alphaSeekBar last set it, so a new effect appears at the
     * current strength; unknown ids return without a change.
     */
    public void EffectFun(View view) {

        try {
            if (view.getId() == R.id.effect0) {
                // A resource id of 0 removes the view's background, turning the overlay into a
                // fully transparent layer.
                filterLayout.setBackgroundResource(0);
            } else if (view.getId() == R.id.effect1) {
                filterLayout.setBackgroundResource(R.drawable.effect_00001);
            } else if (view.getId() == R.id.effect2) {
                filterLayout.setBackgroundResource(R.drawable.effect_00002);
            } else if (view.getId() == R.id.effect3) {
                filterLayout.setBackgroundResource(R.drawable.effect_00003);
            } else if (view.getId() == R.id.effect4) {
                filterLayout.setBackgroundResource(R.drawable.effect_00004);
            } else if (view.getId() == R.id.effect5) {
                filterLayout.setBackgroundResource(R.drawable.effect_00005);
            } else if (view.getId() == R.id.effect6) {
                filterLayout.setBackgroundResource(R.drawable.effect_00006);
            } else if (view.getId() == R.id.effect7) {
                filterLayout.setBackgroundResource(R.drawable.effect_00007);
            } else if (view.getId() == R.id.effect8) {
                filterLayout.setBackgroundResource(R.drawable.effect_00008);
            } else if (view.getId() == R.id.effect9) {
                filterLayout.setBackgroundResource(R.drawable.effect_00009);
            } else if (view.getId() == R.id.effect10) {
                filterLayout.setBackgroundResource(R.drawable.effect_00010);
            } else if (view.getId() == R.id.effect11) {
                filterLayout.setBackgroundResource(R.drawable.effect_00011);
            } else if (view.getId() == R.id.effect12) {
                filterLayout.setBackgroundResource(R.drawable.effect_00012);
            } else if (view.getId() == R.id.effect13) {
                filterLayout.setBackgroundResource(R.drawable.effect_00013);
            } else if (view.getId() == R.id.effect14) {
                filterLayout.setBackgroundResource(R.drawable.effect_00014);
            } else if (view.getId() == R.id.effect15) {
                filterLayout.setBackgroundResource(R.drawable.effect_00015);
            } else if (view.getId() == R.id.effect16) {
                filterLayout.setBackgroundResource(R.drawable.effect_00016);
            } else if (view.getId() == R.id.effect17) {
                filterLayout.setBackgroundResource(R.drawable.effect_00017);
            } else if (view.getId() == R.id.effect18) {
                filterLayout.setBackgroundResource(R.drawable.effect_00018);
            } else if (view.getId() == R.id.effect19) {
                filterLayout.setBackgroundResource(R.drawable.effect_00019);
            } else if (view.getId() == R.id.effect20) {
                filterLayout.setBackgroundResource(R.drawable.effect_00020);
            } else if (view.getId() == R.id.effect21) {
                filterLayout.setBackgroundResource(R.drawable.effect_00021);
            } else if (view.getId() == R.id.effect22) {
                filterLayout.setBackgroundResource(R.drawable.effect_00022);
            } else if (view.getId() == R.id.effect23) {
                filterLayout.setBackgroundResource(R.drawable.effect_00023);
            } else if (view.getId() == R.id.effect24) {
                filterLayout.setBackgroundResource(R.drawable.effect_00024);
            } else if (view.getId() == R.id.effect25) {
                filterLayout.setBackgroundResource(R.drawable.effect_00025);
            } else if (view.getId() == R.id.effect26) {
                filterLayout.setBackgroundResource(R.drawable.effect_00026);
            } else if (view.getId() == R.id.effect27) {
                filterLayout.setBackgroundResource(R.drawable.effect_00027);
            } else if (view.getId() == R.id.effect28) {
                filterLayout.setBackgroundResource(R.drawable.effect_00028);
            } else if (view.getId() == R.id.effect29) {
                filterLayout.setBackgroundResource(R.drawable.effect_00029);
            } else if (view.getId() == R.id.effect30) {
                filterLayout.setBackgroundResource(R.drawable.effect_00030);
            } else {
                return;
            }

        } catch (Exception e) {
        }
    }

    /**
     * Tab 4 handler: highlights tab4, toggles textAsStickerPanel and hides every other panel. The
     * toggle reads isShown() before anything else changes, so a second tap on the tab closes the
     * panel.
     */
    public void TextAsEmojiFun(View view) {
        tab1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab5.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab3.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab4.setBackgroundColor(ContextCompat.getColor(this, R.color.selected));

        if (textAsStickerPanel.isShown()) {
            textAsStickerPanel.setVisibility(View.GONE);
        } else {
            textAsStickerPanel.setVisibility(View.VISIBLE);
        }

        // ////// hide those panels
        if (bgPanel.isShown()) {
            bgPanel.setVisibility(View.GONE);
        }
        if (effectPanel.isShown()) {
            effectPanel.setVisibility(View.GONE);
        }
        // The text sub-panels are checked before textPanel, as in the image tap handler.
        if (typeFontPanel.isShown()) {
            typeFontPanel.setVisibility(View.GONE);
        }
        if (colorPanel.isShown()) {
            colorPanel.setVisibility(View.GONE);
        }
        if (seekBarPanel.isShown()) {
            seekBarPanel.setVisibility(View.GONE);
        }
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        }
        if (emojiPanel.isShown()) {
            emojiPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Tab 5 handler: highlights tab5, toggles effectPanel and hides all other panels, text
     * sub-panels before textPanel.
     */
    public void addFilterFun(View view) {
        tab1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab5.setBackgroundColor(ContextCompat.getColor(this, R.color.selected));
        tab2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab3.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab4.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Toggling first means this method both opens and closes the effect panel; the other
        // panels are only ever hidden here.
        if (effectPanel.isShown()) {
            effectPanel.setVisibility(View.GONE);
        } else {
            effectPanel.setVisibility(View.VISIBLE);
        }

        // ////// hide those panels
        if (bgPanel.isShown()) {
            bgPanel.setVisibility(View.GONE);
        }
        if (textAsStickerPanel.isShown()) {
            textAsStickerPanel.setVisibility(View.GONE);
        }
        if (typeFontPanel.isShown()) {
            typeFontPanel.setVisibility(View.GONE);
        }
        if (colorPanel.isShown()) {
            colorPanel.setVisibility(View.GONE);
        }
        if (seekBarPanel.isShown()) {
            seekBarPanel.setVisibility(View.GONE);
        }
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        }
        if (emojiPanel.isShown()) {
            emojiPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Tab 3 handler: highlights tab3, hides every other panel and toggles emojiPanel last, so the
     * toggle reflects that panel's own state and no other step can reopen another panel.
     */
    public void addStickersFun(View view) {
        tab1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab5.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab3.setBackgroundColor(ContextCompat.getColor(this, R.color.selected));
        tab4.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        if (bgPanel.isShown()) {
            bgPanel.setVisibility(View.GONE);
        }
        if (effectPanel.isShown()) {
            effectPanel.setVisibility(View.GONE);
        }
        if (textAsStickerPanel.isShown()) {
            textAsStickerPanel.setVisibility(View.GONE);
        }
        if (typeFontPanel.isShown()) {
            typeFontPanel.setVisibility(View.GONE);
        }
        if (colorPanel.isShown()) {
            colorPanel.setVisibility(View.GONE);
        }
        if (seekBarPanel.isShown()) {
            seekBarPanel.setVisibility(View.GONE);
        }
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        }

        if (emojiPanel.isShown()) {
            emojiPanel.setVisibility(View.GONE);
        } else {
            emojiPanel.setVisibility(View.VISIBLE);
        }

    }

    // addText here, this is the parent of
    // colorPanel,seekBarPanel,typeFontPanel
    public void addTextFun(View view) {
        // Tab 2 handler: highlights tab2, hides the other top-level panels, then toggles
        // textPanel.
        tab1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab5.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab2.setBackgroundColor(ContextCompat.getColor(this, R.color.selected));
        tab3.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab4.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // ////// hide those panels
        if (bgPanel.isShown()) {
            bgPanel.setVisibility(View.GONE);
        }
        if (effectPanel.isShown()) {
            effectPanel.setVisibility(View.GONE);
        }
        if (textAsStickerPanel.isShown()) {
            textAsStickerPanel.setVisibility(View.GONE);
        }
        if (emojiPanel.isShown()) {
            emojiPanel.setVisibility(View.GONE);
        }


        // Closing textPanel hides its sub-panels first; opening only sets textPanel VISIBLE, so
        // each sub-panel keeps whatever visibility it had.
        if (textPanel.isShown()) {

            if (typeFontPanel.isShown()) {
                typeFontPanel.setVisibility(View.GONE);
            }
            if (colorPanel.isShown()) {
                colorPanel.setVisibility(View.GONE);
            }
            if (seekBarPanel.isShown()) {
                seekBarPanel.setVisibility(View.GONE);
            }

            textPanel.setVisibility(View.GONE);
        } else {

            textPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a dialog from dialog_back with a transparent window background and wrap-content size.
     * Its yes button goes to CloseEditorClickListener with this activity and its no button to
     * DismissDialogClickListener with the dialog. It opens through pendingAction 2 after the
     * storage check, not from onBackPressed.
     */
    public void showBackDialog() {


        final Dialog dialog = new Dialog(EditorActivity.this);
        // A Dialog creates its window in the constructor, so getWindow() already returns it and
        // the background and size can be set before setContentView.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_back);

        // The ids dialogButtonyes and dialogButton_no must exist in dialog_back; findViewById
        // returns null otherwise, and the setOnClickListener calls below would then throw.
        TextView dialogButtonYes = (TextView) dialog.findViewById(R.id.dialogButtonyes);

        TextView dialogButtonNo = (TextView) dialog.findViewById(R.id.dialogButton_no);
        dialogButtonYes.setOnClickListener(new CloseEditorClickListener(this));
        dialogButtonNo.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Tab 1 handler: highlights tab1, toggles bgPanel first and then hides the other panels, text
     * sub-panels before textPanel.
     */
    public void backgroundsFun(View view) {
        tab1.setBackgroundColor(ContextCompat.getColor(this, R.color.selected));
        tab5.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab3.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tab4.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // ////// hide those panels
        if (bgPanel.isShown()) {
            bgPanel.setVisibility(View.GONE);
        } else {
            bgPanel.setVisibility(View.VISIBLE);
        }
        if (effectPanel.isShown()) {
            effectPanel.setVisibility(View.GONE);
        }

        if (emojiPanel.isShown()) {
            emojiPanel.setVisibility(View.GONE);
        }

        if (textAsStickerPanel.isShown()) {
            textAsStickerPanel.setVisibility(View.GONE);
        }

        if (typeFontPanel.isShown()) {
            typeFontPanel.setVisibility(View.GONE);
        }
        if (colorPanel.isShown()) {
            colorPanel.setVisibility(View.GONE);
        }
        if (seekBarPanel.isShown()) {
            seekBarPanel.setVisibility(View.GONE);
        }
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a dialog pre-filled with t that back presses and outside taps cannot close, leaving
     * the cancel and done buttons as its only exits. py is passed unchanged to
     * TextAddConfirmListener together with the dialog, and the EditText is kept in textInput where
     * code holding this activity can read it.
     */
    public void showTextInputDialog(int py, String t) {
        final Dialog dialog = new Dialog(EditorActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_text_input);
        // Overwrites textInput on every call, so only the newest dialog's EditText stays reachable
        // through the field.
        textInput = (EditText) dialog.findViewById(R.id.editText);
        textInput.setText(t);
        dialog.findViewById(R.id.cancelId).setOnClickListener(new EditorDialogCancelListener(this, dialog));
        dialog.findViewById(R.id.doneId).setOnClickListener(new TextAddConfirmListener(this, py, dialog));

        dialog.show();
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; with no focused view
     * there is no token to pass and nothing is done.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Request code 2 routes the picker's reply to onActivityResult, which adds the returned
     * drawable as a sticker.
     */
    public void featherFun(View view) {
        startActivityForResult(new Intent(EditorActivity.this, FeatherActivity.class), 2);

    }

    /**
     * Uses the same request code as featherFun, so all three pickers share one result path.
     */
    public void symbolFun(View view) {
        startActivityForResult(new Intent(EditorActivity.this, SymbolActivity.class), 2);

    }

    public void loveFun(View view) {
        startActivityForResult(new Intent(EditorActivity.this, LoveActivity.class), 2);
    }

    /**
     * Closes the editor at once; the confirmation built by showBackDialog is not shown on this
     * path and super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Asks AdClass for a banner in the adView container on every resume, including each return
     * from the picker activities.
     */
    @Override
    public void onResume() {
        super.onResume();

        AdClass.showBanner(EditorActivity.this, (RelativeLayout) findViewById(R.id.adView));
    }

    /**
     * Runs on both gaining and losing window focus and sizes stickerView and filterLayout to
     * exactly mainImage's current width and height. Example: a 1080 by 1350 image makes both
     * layers 1080 by 1350.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
         imageHeight = mainImage.getHeight();
         imageWidth = mainImage.getWidth();
        // The new RelativeLayout.LayoutParams carries no rules or margins, so it replaces any set
        // in the layout, and the same params object is then shared by both views.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        stickerView.setLayoutParams(layoutParams);
        filterLayout.setLayoutParams(layoutParams);
    }

    /**
     * Sets pendingAction to 2 and goes through the storage check, so a grant leads to
     * showBackDialog, either immediately or from onRequestPermissionsResult.
     */
    public void shareImage(View view) {
        pendingAction = 2;
        ensureStoragePermission();
    }

    /**
     * The sticker listener. StickerView casts its listener to this class and works on the editor
     * through it.
     */
    public static class EditorStickerListener implements StickerView.OnStickerOperationListener {
        /**
         * Assigned once in the constructor. As a static nested class the listener has no implicit
         * reference to an outer instance, so this field is its only link to the editor.
         */
        public final EditorActivity editor;

        public EditorStickerListener(EditorActivity editorActivity) {
            editor = editorActivity;
        }
    }
}
