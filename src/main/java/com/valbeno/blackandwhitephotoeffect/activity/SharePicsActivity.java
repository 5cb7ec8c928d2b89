package com.valbeno.blackandwhitephotoeffect.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import app.listeners.SharePicsBackListener;
import app.listeners.FacebookShareListener;
import app.listeners.InstagramShareListener;
import app.listeners.DeleteImageDialogListener;
import app.listeners.SharePicsShareListener;
import app.listeners.WhatsAppShareListener;
import app.listeners.SharePicsAdCallback;

public class SharePicsActivity extends Activity {

    public static final int DEFAULT_FLAG = 0;

    public ImageView imageView;
    public LinearLayout facebookButton,
     instagramButton,
     whatsappButton,
     shareButton,
     deleteButton;
    /**
     * Stays null when the launching intent carries no data URI.
     */
    public Uri imageUri;

    public void shareToPackage(String packageName, Uri imageUri) {
        boolean appInstalled;
        // The outer catch silently swallows any other exception, such as no activity handling the
        // intent.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            try {
                // Install test: getPackageInfo throws NameNotFoundException for an unknown
                // package.
                getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                appInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                appInstalled = false;
            }
            if (appInstalled) {
                intent.setPackage(packageName);
                // No chooser and no read-grant flag is set; startActivity itself grants the target
                // app read access to the EXTRA_STREAM content URI.
                startActivity(intent);
                return;
            }
            // Reached only when the install check failed.
            Toast.makeText(getBaseContext(), "Install application first.", Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
        }
    }

    public void onBackPressed() {
        AdClass.maybeShowInterstitial(this, true, new SharePicsAdCallback(this));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses SaveActivity's layout, but no twitter listener is set here.
        setContentView(R.layout.activity_save);

        ImageView imageView1 = (ImageView) findViewById(R.id.back);
        facebookButton = (LinearLayout) findViewById(R.id.facebook);
        instagramButton = (LinearLayout) findViewById(R.id.instagram);
        whatsappButton = (LinearLayout) findViewById(R.id.whatsup);
        shareButton = (LinearLayout) findViewById(R.id.share);
        deleteButton = (LinearLayout) findViewById(R.id.delete);

        imageView = findViewById(R.id.shareimageview);
        findViewById(R.id.back).setOnClickListener(new SharePicsBackListener(this));
        try {
            // Exceptions from reading or showing the URI are ignored, leaving imageUri at whatever
            // was assigned.
            imageUri = getIntent().getData();
            imageView.setImageURI(imageUri);
        } catch (Exception ignore) {
        }
        Log.v(":::shareuri", "" + imageUri);
        shareButton.setOnClickListener(new SharePicsShareListener(this));
        facebookButton.setOnClickListener(new FacebookShareListener(this));
        instagramButton.setOnClickListener(new InstagramShareListener(this));
        whatsappButton.setOnClickListener(new WhatsAppShareListener(this));
        deleteButton.setOnClickListener(new DeleteImageDialogListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the banner again on every resume.
        AdClass.showBanner(this, (RelativeLayout) findViewById(R.id.adView));
    }
}
