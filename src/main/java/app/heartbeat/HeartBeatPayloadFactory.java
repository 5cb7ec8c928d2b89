/*
 * Creates a HeartBeatPayload from the app id fixed at construction and the string the
 * AppInfoProvider derives from the container's Context, asking the provider again on each create
 * call.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class HeartBeatPayloadFactory implements ComponentFactory {
  public final String appId;
  public final AppInfoProvider infoProvider;

  public HeartBeatPayloadFactory(String appId, AppInfoProvider appInfoProvider) {
    this.appId = appId;
    infoProvider = appInfoProvider;
  }

  @Override
  public final Object create(ComponentContainer container) {
    String appId = this.appId;
    String info = infoProvider.getInfo(container.get(Context.class));
    return new HeartBeatPayload(appId, info);
  }
}
