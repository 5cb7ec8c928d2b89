/*
 * Routes a tap to FeatherActivity's own back-press handling, so the view acts like the system back
 * button.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.FeatherActivity;

public final class BackPressClickListener implements View.OnClickListener {
  public final FeatherActivity activity;

  public BackPressClickListener(FeatherActivity featherActivity) {
    activity = featherActivity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
