/*
 * Shows a set of stickers and returns the one tapped to the activity that started this one.
 * packege2 turns the tapped view's id into a drawable resource id. It puts that id in the result
 * Intent under the key image with result code -1, then finishes. SymbolBackClickListener handles
 * the back view, and each onResume asks AdClass to show a native ad in the placeholder. The
 * activity keeps no state between these calls.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import app.listeners.SymbolBackClickListener;

public class SymbolActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symbol);
        // The back view's behavior is set entirely by SymbolBackClickListener, which is given this
        // activity.
        findViewById(R.id.back).setOnClickListener(new SymbolBackClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        {
            // This is called on each resume, so the placeholder is refilled every time the picker
            // returns to the foreground. It passes true where the start screen passes false.
            AdClass.showNativeAd(this, findViewById(R.id.fl_adplaceholder), true);
        }
    }

    /**
     * The public void method taking a View is the signature Android requires for a handler named
     * by a layout onClick attribute. Each of the 30 ids na_cl0 to na_cl29 returns one sticker. A
     * view with any other id matches no branch, so no result is set and the activity stays open.
     */
    public void packege2(View v) {

        // na_cl0 is the only id whose number differs from its sticker's. It returns sticker_00030,
        // while na_clN for N from 1 to 29 returns the sticker with the same number, for example
        // na_cl7 gives sticker_00007.
        if (v.getId() == R.id.na_cl0) {
            // A fresh Intent carries only the extra image, an int drawable id that the caller
            // reads back with getIntExtra.
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00030);
            // -1 is the value of Activity.RESULT_OK, so the caller sees a successful result.
            // setResult comes before finish so the result is in place when the activity closes.
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl1) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00001);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl2) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00002);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl3) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00003);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl4) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00004);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl5) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00005);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl6) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00006);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl7) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00007);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl8) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00008);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl9) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00009);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl10) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00010);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl11) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00011);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl12) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00012);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl13) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00013);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl14) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00014);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl15) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00015);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl16) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00016);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl17) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00017);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl18) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00018);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl19) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00019);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl20) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00020);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl21) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00021);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl22) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00022);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl23) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00023);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl24) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00024);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl25) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00025);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl26) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00026);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl27) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00027);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl28) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00028);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.na_cl29) {
            Intent intent = new Intent();
            intent.putExtra("image", R.drawable.sticker_00029);
            setResult(-1, intent);
            finish();
        }

    }

}
