package com.valbeno.blackandwhitephotoeffect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import app.listeners.SaveAdCallback;
import lib.imaging.BitmapLoader;
import app.ads.AppUtils;

import java.io.File;
import java.io.IOException;

public class SaveActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the reloaded bitmap; the image view is filled from imagePath, not from this field.
     */
    public Bitmap bitmap;
    public ImageView imageView;
    public String imagePath;
    public FrameLayout bannerFooter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        bannerFooter = findViewById(R.id.banner_footer);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and every later use of imagePath
        // assumes it is set.
        imagePath = intent.getStringExtra("imagePath");

        ImageView imageView1 = (ImageView) findViewById(R.id.back);
        LinearLayout linearLayout = findViewById(R.id.facebook);
        LinearLayout linearLayout2 = findViewById(R.id.instagram);
        LinearLayout linearLayout3 = findViewById(R.id.whatsup);
        LinearLayout linearLayout4 = findViewById(R.id.share);
        LinearLayout linearLayout5 = findViewById(R.id.delete);
        imageView = findViewById(R.id.shareimageview);
        // This activity is the single listener for all seven views, and onClick tells them apart
        // by id; the twitter view is looked up inline rather than kept in a local.
        for (View view : new View[]{imageView1, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, findViewById(R.id.twitter)}) {
            view.setOnClickListener(this);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decoded first only to learn the image width, which sizes the BitmapLoader call below.
        bitmap = BitmapFactory.decodeFile(imagePath);
        try {
            // The width is passed for both size arguments. An IOException leaves the first decoded
            // bitmap in the field.
            bitmap = BitmapLoader.loadBitmap(this, Uri.parse("file://" + imagePath),
                    bitmap.getWidth(), bitmap.getWidth());
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Log.e("bitmap11", "" + bitmap);
        // Display uses the view's own URI loading of the raw path, independent of the bitmap
        // field.
        imageView.setImageURI(Uri.parse(imagePath));
        Uri.parse(imagePath);
        // Asks the platform media scanner to index the file so other media apps can list it.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + imagePath)));
    }

    @Override
    public void onResume() {
        super.onResume();
        AdClass.showBanner(this, (RelativeLayout) findViewById(R.id.adView));
    }

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Back view: opens MainActivity and finishes, bypassing the ad-gated onBackPressed.
            case R.id.back:
                startActivity(new Intent(SaveActivity.this, MainActivity.class));
                finish();
                return;

            // When the file is missing, deletion and the toast are skipped, but the screen still
            // returns to MainActivity.
            case R.id.delete:
                File file2 = new File(imagePath);
                if (file2.exists()) {
                    AppUtils.deleteFromMediaStore(getContentResolver(), file2);
                    Toast.makeText(SaveActivity.this, "Image Deleted", Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(SaveActivity.this, MainActivity.class));
                finish();
                return;

            case R.id.facebook:
                // When the package is absent, control skips the block and reaches the
                // not-installed toast after it.
                if (isAppInstalled("com.facebook.katana")) {
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.setPackage("com.facebook.katana");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        // From API 23 up the file is shared as a content URI under the literal
                        // provider authority, and the read-grant flag set above lets the receiver
                        // open it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imagePath = imagePath.replaceAll("file://", "");
                            Log.v(":::shareurl", "" + imagePath);

                            // getUriForFile throws IllegalArgumentException for a file outside the
                            // provider's configured paths; the outer catch logs it and returns.
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.valbeno.blackandwhitephotoeffect.provider", new File(imagePath)));
                            startActivity(Intent.createChooser(intent, "Share to Facebook"));
                            return;
                        }
                        // Below API 23 the path string itself is parsed as the stream URI, and a
                        // failure shows the cannot-share toast instead of a stack trace.
                        try {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                            startActivity(Intent.createChooser(intent, "Share to Facebook"));

                            return;
                        } catch (Exception e) {
                            Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Toast.makeText(SaveActivity.this, "Facebook App is not installed", Toast.LENGTH_LONG).show();
                return;

            // Same flow as the case above, except the try opens before the intent is built.
            case R.id.instagram:
                if (isAppInstalled("com.instagram.android")) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.setPackage("com.instagram.android");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imagePath = imagePath.replaceAll("file://", "");
                            Log.v(":::shareurl", "" + imagePath);

                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.valbeno.blackandwhitephotoeffect.provider", new File(imagePath)));
                            startActivity(Intent.createChooser(intent, "Share to Instagram"));
                            return;
                        }
                        try {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                            startActivity(Intent.createChooser(intent, "Share to Instagram"));
                            return;
                        } catch (Exception e) {
                            Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Toast.makeText(SaveActivity.this, "Instagram App is not installed", Toast.LENGTH_LONG).show();
                return;

            case R.id.share:
                try {
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imagePath = imagePath.replaceAll("file://", "");
                        Log.v(":::shareurl", "" + imagePath);

                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.valbeno.blackandwhitephotoeffect.provider", new File(imagePath)));
                        startActivity(Intent.createChooser(intent, "Share to"));
                        return;
                    }
                    try {

                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                        startActivity(Intent.createChooser(intent, "Share to"));
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            // This case derives the FileProvider authority from getPackageName() plus ".provider"
            // instead of the literal string the other cases use.
            case R.id.twitter:
                if (isAppInstalled("com.twitter.android")) {
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.setPackage("com.twitter.android");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imagePath = imagePath.replaceAll("file://", "");
                            Log.v(":::shareurl", "" + imagePath);
                            File imageFileToShare = new File(imagePath);
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName()+".provider", imageFileToShare));

                            startActivity(Intent.createChooser(intent, "Share to Facebook"));
                            return;
                        }
                        try {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                            startActivity(Intent.createChooser(intent, "Share to Facebook"));

                            return;
                        } catch (Exception e) {
                            Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Toast.makeText(SaveActivity.this, "Twitter App is not installed", Toast.LENGTH_LONG).show();
                return;

            // Same pattern for this messaging package; every branch returns, so no case falls
            // through to the next label.
            case R.id.whatsup:
                if (isAppInstalled("com.whatsapp")) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.setPackage("com.whatsapp");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imagePath = imagePath.replaceAll("file://", "");
                            Log.v(":::shareurl", "" + imagePath);

                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.valbeno.blackandwhitephotoeffect.provider", new File(imagePath)));
                            startActivity(Intent.createChooser(intent, "Share to Whatsapp"));
                            return;
                        }
                        try {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                            startActivity(Intent.createChooser(intent, "Share to Whatsapp"));
                            return;
                        } catch (Exception e) {
                            Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Toast.makeText(SaveActivity.this, "Whatsapp App is not installed", Toast.LENGTH_LONG).show();
                return;
            // Views with no matching case are ignored.
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless the ad helper or
        // SaveAdCallback acts.
        AdClass.maybeShowInterstitial(this, true, new SaveAdCallback(this));
    }

    /**
     * Asks PackageManager for the package's info: success means installed, and
     * NameNotFoundException means not. GET_ACTIVITIES only widens what is fetched and does not
     * change the test.
     */
    public final boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
