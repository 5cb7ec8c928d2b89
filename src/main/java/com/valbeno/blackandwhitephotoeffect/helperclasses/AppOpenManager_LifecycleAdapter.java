package com.valbeno.blackandwhitephotoeffect.helperclasses;

import d.p.g_2;
import d.p.h_2;
import d.p.l;
import d.p.p;

/**
 * Sends lifecycle events to AppOpenManager.onStart and ignores every other event.
 */
public class AppOpenManager_LifecycleAdapter implements g_2 {
  public final AppOpenManager owner;

  public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
    this.owner = owner;
  }

  @Override
  public void a(l source, h_2.a event, boolean onAny,
      p logger) {
    boolean hasLogger = logger != null;
    // Calls for any event are ignored, so only the specific ON_START delivery reaches the owner.
    if (onAny) {
      return;
    }
    if (event == h_2.a.ON_START) {
      if (hasLogger) {
        // Skip the call if onStart was already delivered for this event
        Integer calls = logger.a.get("onStart");
        // Bit 1 records that onStart has already been delivered through this logger. It is set
        // before the check, so a second delivery with the same logger returns early.
        int callMask = calls != null ? calls : 0;
        boolean wasCalled = (callMask & 1) != 0;
        logger.a.put("onStart", callMask | 1);
        if (wasCalled) {
          return;
        }
      }
      owner.onStart();
    }
  }
}
