/*
 * Holds an activity and its saved-state bundle, and on each dispatchTo call reports them to the
 * given lifecycle callbacks as an onActivityCreated event.
 */
package app.lifecycle.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityStateHolder implements ActivityCallbackDispatcher {
    public final Activity activity;
    public final Bundle savedState;

    public ActivityStateHolder(Activity _activity, Bundle _savedState) {
        this.activity = _activity;
        this.savedState = _savedState;
    }

    @Override
    public final void dispatchTo(Application.ActivityLifecycleCallbacks callbacks) {
        // Passes both stored values exactly as the constructor received them, without null checks.
        callbacks.onActivityCreated(this.activity, this.savedState);
    }
}
