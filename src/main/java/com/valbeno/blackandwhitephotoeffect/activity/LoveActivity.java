/*
 * Offers a grid of image choices and returns the chosen one to the activity that started it. Each
 * choice's view id na_feN maps to drawable rainbow_000NN, with the index padded to five digits.
 * packege2 handles indexes 0 to 35 and packege3 handles 36 to 44. A match puts the drawable's
 * resource id in the result intent under "image", sets result -1 and finishes. The back button
 * gets a LoveBackClickListener, and a native ad is placed on every resume.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import app.listeners.LoveBackClickListener;

/**
 * Extends plain Activity, unlike the other two screens, and keeps no state: the result intent is
 * its only output.
 */
public class LoveActivity extends Activity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_love);
        // Back handling lives wholly in LoveBackClickListener, which receives this activity; no
        // result is set on that path here.
        findViewById(R.id.back).setOnClickListener(new LoveBackClickListener(LoveActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad fills fl_adplaceholder again on each resume, including returns from
        // another app.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdClass.showNativeAd(LoveActivity.this, frameLayout, true);
    }

    /**
     * Public, void and taking a single View, the shape an XML android:onClick attribute requires.
     * Nothing in this class calls it, so the layout's wiring decides which buttons reach it.
     */
    public void packege2(View view) {
        Intent intent;

        // Ids are compared one at a time in order. A view whose id matches none of the 36 cases
        // leaves the screen open with no result set.
        if (view.getId() == R.id.na_fe0) {
            intent = new Intent();
            // The extra is an int resource id, not image data. The receiver must load the drawable
            // itself, and the number only has meaning inside this app's build.
            intent.putExtra("image", R.drawable.rainbow_00000);
            // -1 equals Activity.RESULT_OK; setResult must come before finish for the caller's
            // onActivityResult to receive it.
            setResult(-1, intent);
            // Finishing straight after the match means each visit returns at most one choice.
            finish();
        } else if (view.getId() == R.id.na_fe1) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00001);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe2) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00002);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe3) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00003);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe4) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00004);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe5) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00005);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe6) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00006);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe7) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00007);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe8) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00008);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe9) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00009);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe10) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00010);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe11) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00011);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe12) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00012);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe13) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00013);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe14) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00014);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe15) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00015);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe16) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00016);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe17) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00017);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe18) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00018);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe19) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00019);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe20) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00020);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe21) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00021);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe22) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00022);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe23) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00023);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe24) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00024);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe25) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00025);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe26) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00026);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe27) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00027);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe28) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00028);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe29) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00029);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe30) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00030);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe31) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00031);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe32) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00032);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe33) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00033);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe34) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00034);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe35) {
            // Last case of packege2. Ids 36 and above pass through here untouched and are handled
            // only by packege3.
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00035);
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Second handler with the same contract as packege2, covering na_fe36 to na_fe44. Each method
     * ignores the other's ids, so the layout must bind each button to the method that checks it.
     */
    public void packege3(View view) {
        Intent intent;

        if (view.getId() == R.id.na_fe36) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00036);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe37) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00037);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe38) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00038);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe39) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00039);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe40) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00040);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe41) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00041);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe42) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00042);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe43) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00043);
            setResult(-1, intent);
            finish();
        } else if (view.getId() == R.id.na_fe44) {
            intent = new Intent();
            intent.putExtra("image", R.drawable.rainbow_00044);
            setResult(-1, intent);
            // Nothing follows the chain, so an unmatched id returns without any effect.
            finish();
        }
    }

}
