// Stand-in for the Google Mobile Ads SDK's client utilities (obfuscated name): the main-thread
// handler.
package app.lifecycle.bridge;

import android.os.Handler;
import android.os.Looper;

public class hc0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
