package com.valbeno.blackandwhitephotoeffect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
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

import app.listeners.ImageViewAdCloseCallback;
import app.ads.AppUtils;

import java.io.File;

/**
 * The activity itself is the click listener given to every button in onCreate, so all taps meet in
 * one switch.
 */
public class GalleryImageViewActivity extends AppCompatActivity implements View.OnClickListener{
    public FrameLayout bannerFooter;
    /**
     * Parsed form of the intent extra; onCreate shows it, and the delete branch turns its path
     * into the File to remove.
     */
    public Uri imageUri;
    public String imagePath;
    public ImageView sharedImageView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save);
        bannerFooter = (FrameLayout) findViewById(R.id.banner_footer);
        // The caller must supply "imageToShare-uri"; imageUri here and imagePath below are both
        // built from this one extra.
        imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
        ImageView imageView = (ImageView) findViewById(R.id.back);
        LinearLayout facebook = (LinearLayout) findViewById(R.id.facebook);
        LinearLayout instagram = (LinearLayout) findViewById(R.id.instagram);
        LinearLayout whatsup = (LinearLayout) findViewById(R.id.whatsup);
        LinearLayout share = (LinearLayout) findViewById(R.id.share);
        LinearLayout delete = (LinearLayout) findViewById(R.id.delete);
        sharedImageView = (ImageView) findViewById(R.id.shareimageview);
        // The twitter button is looked up inline because no local holds it. Every listed id must
        // exist in activity_save, since a missing one gives null and the setOnClickListener call
        // would throw.
        for (View view : new View[]{imageView, facebook, instagram, whatsup, share, delete, findViewById(R.id.twitter)}) {
            view.setOnClickListener(this);
        }
        sharedImageView.setImageURI(imageUri);
        this.imagePath = getIntent().getStringExtra("imageToShare-uri");

    }

    public void onClick(View view) {
        Toast toast;
        // API 23 is the split point for every share branch: at or above it the file is wrapped by
        // FileProvider, below it the raw URI is sent.
        boolean isMarshmallowOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                // Back opens MyGalleryActivity as a new start and finishes this screen, rather
                // than just popping the stack.
                startActivity(new Intent(GalleryImageViewActivity.this, MyGalleryActivity.class));
                finish();
                return;
            case R.id.delete:
                File delFile = new File(imageUri.getPath());
                if(delFile.exists()) {
                    AppUtils.deleteFromMediaStore(getContentResolver(), delFile);
                    Toast.makeText(this, "Image Deleted", Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(GalleryImageViewActivity.this, MyGalleryActivity.class));
                finish();
                return;
            case R.id.facebook:
                final String facebook = "com.facebook.katana";
                // When the package is missing, the toast in the else branch replaces any share
                // attempt.
                if (isAppInstalled(facebook)) {
                    try {
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("image/*");
                        intent2.setPackage(facebook);
                        // The read grant is set on the inner intent before it is wrapped by the
                        // chooser, so the chosen app can open the content URI.
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (isMarshmallowOrAbove) {
                            Log.v(":::shareuri", "" + getIntent().getStringExtra("imageToShare-uri"));
                            // getUriForFile throws IllegalArgumentException when the authority or
                            // the file's directory is not configured for the provider; the outer
                            // catch then only logs the trace and the tap ends.
                            intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "com.valbeno.blackandwhitephotoeffect.provider", new File(getIntent().getStringExtra("imageToShare-uri"))));
                            intent2 = Intent.createChooser(intent2, "Share to Facebook");
                        } else {
                            try {
                                // Below API 23 the chooser starts inside this inner try and
                                // returns, so a failure here shows the toast instead of reaching
                                // the outer catch.
                                intent2.putExtra("android.intent.extra.STREAM", Uri.parse(String.valueOf(Uri.parse(getIntent().getStringExtra("imageToShare-uri")))));
                                startActivity(Intent.createChooser(intent2, "Share to Facebook"));
                                return;
                            } catch (Exception e) {
                                toast = Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                        }
                        // Only the API 23 path reaches this point, and by then intent2 has been
                        // replaced by its chooser.
                        startActivity(intent2);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(this, "Facebook App is not installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.instagram:
                if (isAppInstalled("com.instagram.android")) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setPackage("com.instagram.android");
                        intent.setType("image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (isMarshmallowOrAbove) {
                            Log.v(":::shareuri", "" + Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
                            // String.valueOf of the parsed Uri gives back the same text, so this
                            // File is built from the raw extra, as in the facebook branch.
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "com.valbeno.blackandwhitephotoeffect.provider", new File(String.valueOf(Uri.parse(getIntent().getStringExtra("imageToShare-uri"))))));
                            intent = Intent.createChooser(intent, "Share to Instagram");
                        } else {
                            try {
                                intent.putExtra("android.intent.extra.STREAM", Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
                                startActivity(Intent.createChooser(intent, "Share to Instagram"));
                                return;
                            } catch (Exception e) {
                                toast = Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                        }
                        startActivity(intent);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(this, "Instagram App is not installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.share:
                try {
                    // This branch targets no single package, so there is no install check. On API
                    // 23 and above any exception ends the tap after logging, without trying the
                    // raw-URI path below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Log.v(":::shareuri", "" + Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        File imageFileToShare = new File(String.valueOf(Uri.parse(getIntent().getStringExtra("imageToShare-uri"))));
                        // The authority is the package name plus ".provider", built at run time
                        // here while the other branches write it out as a literal.
                        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider",imageFileToShare);

                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent  Shareintent = Intent.createChooser(shareIntent, "Share to");
                        startActivity(Shareintent);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only below API 23, since the newer path returns from inside the try
                // above.
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share to"));
                    return;
                } catch (Exception e) {
                    try {
                        toast = Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT);
                        toast.show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
            case R.id.twitter:
                final String twitter = "com.twitter.android";
                if (isAppInstalled(twitter)) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.setPackage(twitter);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (isMarshmallowOrAbove) {
                            imagePath = imagePath.replaceAll("file://", "");
                            Log.v(":::shareurl", "" + imagePath);
                            File imageFileToShare2 = new File(imagePath);
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFileToShare2));
                            intent = Intent.createChooser(intent, "Share to Twitter");
                        } else {
                            try {
                                // Below API 23 the stripping above never runs, so imagePath still
                                // holds the original extra here.
                                intent.putExtra("android.intent.extra.STREAM", Uri.parse(imagePath));
                                startActivity(Intent.createChooser(intent, "Share to Twitter"));
                                return;
                            } catch (Exception e) {
                                toast = Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                        }
                        startActivity(intent);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(this, "Twitter App is not installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.whatsup:
                // Same pattern as the facebook branch: the file comes from the raw extra, and the
                // authority is the literal one.
                if (isAppInstalled("com.whatsapp")) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.setPackage("com.whatsapp");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (isMarshmallowOrAbove) {
                            Log.v(":::shareuri", "" + getIntent().getStringExtra("imageToShare-uri"));
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this,
                                    "com.valbeno.blackandwhitephotoeffect.provider",
                                    new File(getIntent().getStringExtra("imageToShare-uri"))));
                            intent = Intent.createChooser(intent, "Share to Whatsapp");
                        } else {
                            try {
                                intent.putExtra("android.intent.extra.STREAM", Uri.parse(String.valueOf(Uri.parse(getIntent().getStringExtra("imageToShare-uri")))));
                                startActivity(Intent.createChooser(intent, "Share to Whatsapp"));
                                return;
                            } catch (Exception e) {
                                toast = Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                        }
                        startActivity(intent);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(this, "Whatsapp App is not installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Any other id is ignored.
            default:
                return;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that becomes
     * false. GET_ACTIVITIES only widens the returned info, which is discarded.
     */
    public final boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    // back pressed to show ad
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes is left to
        // ImageViewAdCloseCallback.
        AdClass.maybeShowInterstitial(GalleryImageViewActivity.this, true, new ImageViewAdCloseCallback(GalleryImageViewActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner in the adView container is requested again whenever
        // the screen comes back to the front.
        RelativeLayout bannerContainer = findViewById(R.id.adView);
        AdClass.showBanner(GalleryImageViewActivity.this, bannerContainer);
    }
}
