package app.lifecycle.bridge;

import android.app.Application;

/**
 * Something that can hand a recorded activity lifecycle event to a callbacks receiver.
 */
public interface ActivityCallbackDispatcher {
    /**
     * Passes the recorded arguments to callbacks as the same objects that were captured.
     */
    void dispatchTo(Application.ActivityLifecycleCallbacks callbacks);
}
