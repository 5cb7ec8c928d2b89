/*
 * Holds the process-wide set of library versions; readers lock on the set itself.
 */
package app.heartbeat;

import java.util.HashSet;
import java.util.Set;

public class HeartBeatStore {
  public static volatile HeartBeatStore INSTANCE;
  public final Set<LibraryVersion> entries = new HashSet<>();
}
