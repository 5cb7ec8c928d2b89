package app.heartbeat;

import android.content.Context;

/**
 * Reads one piece of app information, such as a version, from the app's Context.
 */
public interface AppInfoProvider {
  /**
   * Returns the value read from context as text.
   */
  String getInfo(Context context);
}
