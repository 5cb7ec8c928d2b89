/*
 * Home screen that starts the flow from picking an image, through cropping, to editing it. The
 * three tiles hand control to listener classes. Picked images come back to onActivityResult, which
 * passes their URI to startCrop, and effectType then routes the crop result to EditImageActivity
 * or EditorActivity. onRequestPermissionsResult either asks again for storage access or, once
 * access is granted, opens the system image picker under pickRequestCode. AdClass shows ads from
 * onResume and onBackPressed.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;
import com.yalantis.ucrop.UCrop;

import app.listeners.ShowAdThenGalleryClickListener;
import app.listeners.StartActivityAdCloseCallback;
import app.listeners.NeonFilterListener;
import app.listeners.BlackFilterListener;
import app.ads.AppUtils;

import java.io.File;

public class MainActivity extends AppCompatActivity{
    public RelativeLayout startLayout;
    public RelativeLayout myGalleryLayout;
    public RelativeLayout neonEffectLayout;
    public AlphaAnimation fadeAnimation = new AlphaAnimation(1,0.8f);
    /**
     * Ties the ACTION_PICK launched in onRequestPermissionsResult to the first branch of
     * onActivityResult.
     */
    public int pickRequestCode = 11;
    /**
     * Only the exact value "black" sends a crop to EditImageActivity. Nothing in this class
     * assigns it, so it stays empty, and crops go to EditorActivity, unless it is changed from
     * outside.
     */
    public String effectType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startLayout = (RelativeLayout) findViewById(R.id.start);
        myGalleryLayout = (RelativeLayout) findViewById(R.id.mygallery);
        neonEffectLayout = (RelativeLayout) findViewById(R.id.neonEffect);


        // Each listener receives this activity, so requests it starts return their results here.
        neonEffectLayout.setOnClickListener(new NeonFilterListener(MainActivity.this));
        myGalleryLayout.setOnClickListener(new ShowAdThenGalleryClickListener(MainActivity.this));
        startLayout.setOnClickListener(new BlackFilterListener(MainActivity.this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on
        // StartActivityAdCloseCallback.
        AdClass.maybeShowInterstitial(MainActivity.this, true, new StartActivityAdCloseCallback(MainActivity.this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri resultUri;
        // A picked image goes straight to cropping and returns; a missing result intent shows the
        // toast and closes this screen.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            if (intent != null) {
                resultUri = intent.getData();
                startCrop(intent.getData());
                return;
            } else {
                Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
                finish();
            }
        }
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (intent != null) {
                try {
                    startCrop(intent.getData());
                } catch (Exception e) {
                }
            }
            Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
        }
        Intent intent2;
        // startCrop launches with UCrop.REQUEST_CROP, so every crop lands here, whichever request
        // picked its image.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (effectType.equals("black")){
                if (resultCode == RESULT_OK) {
                    // The output URI points at the cache file crop.jpg named in startCrop and is
                    // passed on as a string extra.
                    Uri resultUri2 = UCrop.getOutput(intent);
                    if (resultUri2 != null) {
                        Log.e("", "");
                        intent2 = new Intent(this, EditImageActivity.class);
                        intent2.putExtra("imagePath", resultUri2 + "");
                        startActivity(intent2);
                        return;
                    } else {
                        Toast.makeText(this, "Failed To Crop", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // In black mode a cancelled or failed crop returns to StartActivity instead of
                    // showing a toast.
                    startActivity(new Intent(MainActivity.this, StartActivity.class));
                }
            }else {
                // In the other modes, a cancelled or failed crop has no output (a cancel has no
                // intent at all) and falls to the toast below.
                resultUri = resultCode == RESULT_OK ? UCrop.getOutput(intent) : null;
                if (resultUri != null) {
                    Intent intent3 = new Intent(this, EditorActivity.class);
                    intent3.setData(resultUri);
                    startActivity(intent3);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Checked apart from the request code: UCrop.RESULT_ERROR carries the crop failure, which
        // is shown by its message when one is present.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(intent);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "unexpected_error", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 1) {
            if (intent.getData() != null) {
                try {
                    startCrop(intent.getData());
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(this, "can not retrieved selected image", Toast.LENGTH_SHORT).show();
            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:

                if (grantResults.length > 0) {
                    // Both results are required, so which index holds which permission does not
                    // change the outcome; the request made in case 2000 lists them in the opposite
                    // order.
                    boolean READ_EXTERNAL_STORAGE = grantResults[0]  == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[1]  == PackageManager.PERMISSION_GRANTED;

                    // If either permission is denied, the request is repeated with the same code
                    // while the system would still ask; once the user chose not to be asked again,
                    // it is not, since the system would deny it at once.
                    if (!READ_EXTERNAL_STORAGE || !WRITE_EXTERNAL_STORAGE) {

                        if( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                && (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                                || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))){
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    200);
                        }
                    }
                }
                break;



            case 2000:
                // Only the first result is read. hasStoragePermission then decides between opening
                // the picker and asking for both storage permissions under code 200.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (AppUtils.hasStoragePermission(this)) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intent, pickRequestCode);

                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{

                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                200);
                    }
                }
                break;
        }
    }


    /**
     * The destination name is fixed, so each crop overwrites the previous crop.jpg in the cache
     * directory.
     */
    public final void startCrop(Uri uri) {
        String destinationFileName ="crop.jpg";
        UCrop ucrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setToolbarWidgetColor(getResources().getColor(R.color.colorTextLibWhite));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCropGridColor(getResources().getColor(R.color.appcolor));
        options.setCropFrameColor(getResources().getColor(R.color.appcolor));
        options.setToolbarTitle("Crop");
        ucrop.withOptions(options);
        // Starts the crop screen from this activity so that its result comes back to
        // onActivityResult.
        ucrop.start(MainActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad is requested again each time the screen resumes.
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdClass.showNativeAd(MainActivity.this, frameLayout, true);
    }
}
