/*
 * Checks that an ActivityStateHolder built from an activity and its saved-state Bundle replays
 * onActivityCreated to the callbacks it is given, with those same two objects as arguments.
 */
package app.lifecycle.bridge;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class ActivityStateHolderTest {

    @Test
    public void replaysCapturedActivityCreatedToTheCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Bundle state = new Bundle();
        // A one-element array holds the captured arguments because the lambda can capture only
        // effectively final locals.
        Object[][] seen = new Object[1][];
        // The dynamic proxy turns every callback method into a no-op returning null and records
        // only the arguments of onActivityCreated, so no full callbacks class is needed.
        Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onActivityCreated")) {
                        seen[0] = args;
                    }
                    return null;
                });
        ActivityCallbackDispatcher dispatcher = new ActivityStateHolder(activity, state);
        dispatcher.dispatchTo(callbacks);
        // assertSame checks identity: the holder must pass the original activity and Bundle on,
        // not copies.
        assertSame(activity, seen[0][0]);
        assertSame(state, seen[0][1]);
    }
}
