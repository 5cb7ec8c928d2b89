/*
 * Runs the start screen. On creation it asks the Play app-update service for update info,
 * registers an update-state listener, and wires the start, rate us, share and privacy-policy
 * buttons. Update-info results go to StartUpdateResultListener and failures go to
 * UpdateFailureLogger, both on the main thread. showUpdateSnackbar offers an Install action
 * through CompleteUpdateClickListener. For request code 555, onActivityResult can start the check
 * again. Each resume shows a native ad, and back closes the task's activities.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import app.listeners.AppUpdateStateListener;
import app.listeners.CompleteUpdateClickListener;
import app.listeners.StartAdListener;
import app.listeners.StartUpdateResultListener;
import app.listeners.UpdateFailureLogger;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.concurrent.Executor;

public class StartActivity extends AppCompatActivity {

    /**
     * Public and null until onCreate creates it. checkForUpdate and the listener registration both
     * dereference it, so neither may run before that.
     */
    public AppUpdateManager appUpdateManager;
    public static final int noRequestCode = 0;
    /**
     * Holds the same listener instance that onCreate registers with appUpdateManager, so this
     * activity can still reach the registered object.
     */
    public AppUpdateStateListener updateListener;

    public final void checkForUpdate() {
        // getAppUpdateInfo returns a Task at once and the update info arrives later through the
        // listeners attached below, so this method returns before any result exists.
        Task<AppUpdateInfo> request = appUpdateManager.getAppUpdateInfo();
        StartUpdateResultListener successListener = new StartUpdateResultListener(this);
        // The main-thread executor makes both callbacks run on the UI thread, where they may touch
        // views such as the snackbar.
        Executor executor = TaskExecutors.MAIN_THREAD;
        request.addOnSuccessListener(executor, successListener);
        request.addOnFailureListener(executor, UpdateFailureLogger.INSTANCE);
    }

    /**
     * Public and not called within this activity. The indefinite snackbar stays until it is
     * dismissed or Install is tapped, which hands control to CompleteUpdateClickListener.
     */
    public final void showUpdateSnackbar(){


        // R.id.main must be in activity_start. Otherwise findViewById returns null and
        // Snackbar.make throws, since it finds no parent to attach to.
        Snackbar.make(findViewById(R.id.main), "New app is ready!", Snackbar.LENGTH_INDEFINITE)
                .setAction("Install", new CompleteUpdateClickListener(this))
                .setActionTextColor(getResources().getColor(R.color.white))
                .show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Context applicationContext = getApplicationContext();
        // appUpdateManager must be set before checkForUpdate, which dereferences it straight away.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext);

        // The check starts before the listener is registered. Its callbacks are posted to the main
        // thread, so they cannot run until onCreate has returned.
        checkForUpdate();


        updateListener = new AppUpdateStateListener(this);
        appUpdateManager.registerListener(updateListener);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // What follows the interstitial, if one is shown, is left to StartAdListener and
                // AdClass.
                AdClass.maybeShowInterstitial(StartActivity.this, false, new StartAdListener(StartActivity.this));
            }
        });


        findViewById(R.id.rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                StringBuilder appPackage = new StringBuilder();
                // For package a.b, the built URI is the store details address with id=a.b
                // appended.
                String uri = appPackage.append("https://play.google.com/store/apps/details?id=").append(appPackageName).toString();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(StartActivity.this, "You don't have Google Play installed or Internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared text is the app_name string, a newline, then the same store
                    // details address that rate us opens.
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, StartActivity.this.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser lets the user pick the target app. Any exception while building
                    // or starting it is caught and ignored, so the tap simply does nothing.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no app to open the URL, nothing opens.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacypolicy)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 555 is handled. A result that is neither cancel nor OK starts
        // checkForUpdate again.
        if (requestCode == 555){
            if (resultCode != RESULT_CANCELED && resultCode != RESULT_OK){
                checkForUpdate();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, not just this screen, and super.onBackPressed is not called.
        finishAffinity();

    }

    @Override
    public void onResume() {
        super.onResume();
        {
            // This runs on every resume, so the ad placeholder is filled again each time the start
            // screen returns to the foreground.
            AdClass.showNativeAd(this, findViewById(R.id.fl_adplaceholder), false);
        }
    }
}
