package app.heartbeat;

/**
 * Supplies the heart-beat header value: the registered library versions as "name/version" tags.
 */
public interface HeartBeatInfo {
  /**
   * Tags are joined by single spaces; the tests split the value on one space.
   */
  String getHeaderValue();
}
