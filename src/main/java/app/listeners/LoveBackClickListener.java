/*
 * Forwards a tap to LoveActivity's onBackPressed, giving an on-screen button the same effect as
 * system back.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.LoveActivity;

public final class LoveBackClickListener implements View.OnClickListener {
  public final LoveActivity activity;

  public LoveBackClickListener(LoveActivity loveActivity) {
    activity = loveActivity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
