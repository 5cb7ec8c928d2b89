/*
 * Forwards a tap to SymbolActivity's onBackPressed, so the on-screen button acts as system back.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.SymbolActivity;

public final class SymbolBackClickListener implements View.OnClickListener {
  public final SymbolActivity activity;

  public SymbolBackClickListener(SymbolActivity symbolActivity) {
    activity = symbolActivity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
