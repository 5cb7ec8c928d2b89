package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;

/**
 * Logs update failures; one shared instance holds no state.
 */
public final class UpdateFailureLogger implements OnFailureListener {
  public static final UpdateFailureLogger INSTANCE = new UpdateFailureLogger();

  @Override
  public final void onFailure(Exception exc) {
    int i = StartActivity.noRequestCode;
    // The message may be null, which Log refuses, so it is logged as text.
    Log.v(":::updateError", String.valueOf(exc.getMessage()));
  }
}
