package app.heartbeat;

/**
 * One heart-beat payload: the app id and the info its provider read.
 */
public final class HeartBeatPayload {
  public final String appId;
  public final String info;

  /**
   * Both values are stored exactly as given; neither is checked for null.
   */
  public HeartBeatPayload(String appId, String info) {
    this.appId = appId;
    this.info = info;
  }
}
