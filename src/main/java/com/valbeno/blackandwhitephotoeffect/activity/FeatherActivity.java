/*
 * Works as a picker that reports a chosen sparkle drawable back to the screen that started it. Two
 * handlers, packege2 and packege3, each take the tapped View, match its id against a fixed run of
 * na_fe ids, and put the matching drawable resource id under the "image" extra. On a match they
 * set RESULT_OK with that intent and finish. An id outside the handler's run returns without a
 * result, and the screen stays open. The back view is bound to BackPressClickListener, and a
 * native ad fills fl_adplaceholder on each resume.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import app.listeners.BackPressClickListener;

public class FeatherActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feathers);

        findViewById(R.id.back).setOnClickListener(new BackPressClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, so the ad slot is filled again on each
        // return.
        AdClass.showNativeAd(FeatherActivity.this, (FrameLayout) findViewById(R.id.fl_adplaceholder), true);
    }

    /**
     * Public, void and taking only a View, which is the shape a layout's android:onClick attribute
     * requires. It covers na_fe0 through na_fe35, and any other id falls to the final else.
     */
    public void packege2(View view) {
        // Left unassigned: every branch either assigns it or returns, so Java's
        // definite-assignment rule accepts its use at setResult.
        Intent intent;
        // The ids are compared with == in order, and the first match wins, so later checks are
        // skipped.
        if (view.getId() == R.id.na_fe0) {
            intent = new Intent();
            // na_fe0 is the one id here whose drawable number differs from its index, because it
            // returns sparkle_00045.
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00045);

        } else if (view.getId() == R.id.na_fe1) {
            intent = new Intent();
            // From here on the number follows the index: na_fe1 gives sparkle_00001, and so on up
            // to na_fe35, which gives sparkle_00035.
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00001);

        } else if (view.getId() == R.id.na_fe2) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00002);

        } else if (view.getId() == R.id.na_fe3) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00003);

        } else if (view.getId() == R.id.na_fe4) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00004);

        } else if (view.getId() == R.id.na_fe5) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00005);

        } else if (view.getId() == R.id.na_fe6) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00006);

        } else if (view.getId() == R.id.na_fe7) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00007);

        } else if (view.getId() == R.id.na_fe8) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00008);

        } else if (view.getId() == R.id.na_fe9) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00009);

        } else if (view.getId() == R.id.na_fe10) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00010);

        } else if (view.getId() == R.id.na_fe11) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00011);

        } else if (view.getId() == R.id.na_fe12) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00012);

        } else if (view.getId() == R.id.na_fe13) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00013);

        } else if (view.getId() == R.id.na_fe14) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00014);

        } else if (view.getId() == R.id.na_fe15) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00015);

        } else if (view.getId() == R.id.na_fe16) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00016);

        } else if (view.getId() == R.id.na_fe17) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00017);

        } else if (view.getId() == R.id.na_fe18) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00018);

        } else if (view.getId() == R.id.na_fe19) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00019);

        } else if (view.getId() == R.id.na_fe20) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00020);

        } else if (view.getId() == R.id.na_fe21) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00021);

        } else if (view.getId() == R.id.na_fe22) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00022);

        } else if (view.getId() == R.id.na_fe23) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00023);

        } else if (view.getId() == R.id.na_fe24) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00024);

        } else if (view.getId() == R.id.na_fe25) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00025);

        } else if (view.getId() == R.id.na_fe26) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00026);

        } else if (view.getId() == R.id.na_fe27) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00027);

        } else if (view.getId() == R.id.na_fe28) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00028);

        } else if (view.getId() == R.id.na_fe29) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00029);

        } else if (view.getId() == R.id.na_fe30) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00030);

        } else if (view.getId() == R.id.na_fe31) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00031);

        } else if (view.getId() == R.id.na_fe32) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00032);

        } else if (view.getId() == R.id.na_fe33) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00033);

        } else if (view.getId() == R.id.na_fe34) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00034);

        } else if (view.getId() == R.id.na_fe35) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00035);

        } else {
            // An unmatched id leaves without setResult or finish, so a tap on any other view
            // changes nothing.
            return;
        }
        // The caller gets RESULT_OK and the drawable's resource id as an int extra under "image".
        // The result is set before finish() so it is in place when the screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Follows the same pattern as packege2 for the remaining ids, na_fe36 through na_fe44, each
     * mapping to the sparkle drawable with the same number.
     */
    public void packege3(View view) {
        Intent intent;
        // Example: a tap on na_fe40 fails the first four checks, matches at the fifth and returns
        // sparkle_00040.
        if (view.getId() == R.id.na_fe36) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00036);

        } else if (view.getId() == R.id.na_fe37) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00037);

        } else if (view.getId() == R.id.na_fe38) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00038);

        } else if (view.getId() == R.id.na_fe39) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00039);

        } else if (view.getId() == R.id.na_fe40) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00040);

        } else if (view.getId() == R.id.na_fe41) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00041);

        } else if (view.getId() == R.id.na_fe42) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00042);

        } else if (view.getId() == R.id.na_fe43) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00043);

        } else if (view.getId() == R.id.na_fe44) {
            intent = new Intent();
            intent.putExtra("image", com.valbeno.blackandwhitephotoeffect.R.drawable.sparkle_00044);

        } else {
            // Ids from packege2's run are not checked here, so a view routed to this handler with
            // one of those ids returns nothing.
            return;
        }
        // Exits the same way as packege2, setting the result first and then finishing.
        setResult(RESULT_OK, intent);
        finish();
    }
}
