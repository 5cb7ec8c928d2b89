package app.heartbeat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Header value is the fixed tags from construction, then a space and the tags currently held in
 * the shared store.
 */
public class CombinedHeartBeatInfo implements HeartBeatInfo {
  public final String tags;
  public final HeartBeatStore store;

  @Override
  public String getHeaderValue() {
    HeartBeatStore store = this.store;
    Set<LibraryVersion> set;

    // Entries are read under the set's own monitor, the same lock writers to the store must hold.
    synchronized (store.entries) {
      set = Collections.unmodifiableSet(store.entries);
    }
    // Empty store gives just the fixed tags, with no trailing space.
    if (set.isEmpty()) {
      return tags;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(tags).append(' ');
    HeartBeatStore store2 = this.store;
    // The store is read a second time, so entries added between the two reads are included in the
    // output; the copy taken under the lock is joined outside it.
    synchronized (store2.entries) {
      set = new HashSet<>(store2.entries);
    }
    sb.append(joinTags(set));
    return sb.toString();
  }

  /**
   * Tags are joined once here; later changes to the passed set are not reflected.
   */
  public CombinedHeartBeatInfo(Set<LibraryVersion> set, HeartBeatStore heartBeatStore) {
    tags = joinTags(set);
    store = heartBeatStore;
  }

  /**
   * Joins entries as "name/version" separated by single spaces, e.g. {a/1, b/2} gives "a/1 b/2";
   * empty set gives "". Order follows the set's iterator.
   */
  public static String joinTags(Set<LibraryVersion> set) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> it = set.iterator();
    while (it.hasNext()) {
      LibraryVersion next = it.next();
      sb.append(next.getName());
      sb.append('/');
      sb.append(next.getVersion());
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
