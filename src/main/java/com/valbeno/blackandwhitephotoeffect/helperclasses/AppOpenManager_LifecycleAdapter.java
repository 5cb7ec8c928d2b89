/*
 * Routes process lifecycle events to AppOpenManager. Only ON_START is forwarded, to its onStart
 * method, and calls for any-event dispatch are ignored.
 */
package com.valbeno.blackandwhitephotoeffect.helperclasses;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager owner;

  public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
    this.owner = owner;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // The observer has no method for ON_ANY, so there is nothing to call in this pass.
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Skip the call if onStart was already delivered through this logger (call type 1).
      if (hasLogger && !logger.approveCall("onStart", 1)) {
        return;
      }
      owner.onStart();
    }
  }
}
