/*
 * Shows an exit screen whose exit button and system back key both open a confirm dialog with rate
 * and cancel actions. Those actions are handled by RateAppClickListener and
 * ExitConfirmClickListener. The home button restarts SplashActivity and closes this screen. A
 * progress dialog opened in onCreate stays up until onDestroy dismisses it, and a banner is
 * requested on each resume.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import app.listeners.ExitConfirmClickListener;
import app.listeners.RateAppClickListener;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    public RelativeLayout exitButton, homeButton;

    @Override
    public void onBackPressed() {

        // custom dialog

        Dialog dialog2 = new Dialog(ExitActivity.this);
        // A fresh dialog is built on every call and left cancelable, so the back key simply closes
        // it.
        dialog2.setContentView(R.layout.dialog_exit);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView cancelBtn = (TextView) dialog2.findViewById(R.id.cancel);
        TextView rate = (TextView) dialog2.findViewById(R.id.rateus);

        dialog2.show();

        rate.setOnClickListener(new RateAppClickListener(this));
        // The listener receives the dialog as well as this activity.
        cancelBtn.setOnClickListener(new ExitConfirmClickListener(this, dialog2));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.apprec);
        RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.main);
        exitButton = (RelativeLayout) findViewById(R.id.exit);
        homeButton = (RelativeLayout) findViewById(R.id.home);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExitActivity.this,  SplashActivity.class);
                // The flag is the String "false", not a boolean, so the receiver must read it with
                // getStringExtra.
                intent.putExtra("isShow","false");
                startActivity(intent);
                // Finishing keeps this exit screen off the back stack once home is chosen.
                finish();
            }
        });

        TextView errortext = (TextView) findViewById(R.id.errorText);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        // Nothing dismisses this dialog before the screen is destroyed; the user can cancel it.
        progressDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        AdClass.showBanner(ExitActivity.this, (RelativeLayout) findViewById(R.id.adView));
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the still-open dialog does not outlive the activity's window.
        progressDialog.dismiss();
        super.onDestroy();
    }

}
