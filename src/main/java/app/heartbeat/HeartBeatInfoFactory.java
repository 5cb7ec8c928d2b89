/*
 * Builds a CombinedHeartBeatInfo from every LibraryVersion registered in the container, paired
 * with one process-wide HeartBeatStore that is created on first use and then reused by every later
 * call.
 */
package app.heartbeat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class HeartBeatInfoFactory implements ComponentFactory {
  public static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

  @Override
  public final Object create(ComponentContainer container) {
    Set<LibraryVersion> set = container.setOf(LibraryVersion.class);
    HeartBeatStore store = HeartBeatStore.INSTANCE;
    // The volatile field is read first without the lock; the second read under the class lock
    // stops two threads from each creating their own store.
    if (store == null) {
      // Lazily create the shared store with double-checked locking
      synchronized (HeartBeatStore.class) {
        store = HeartBeatStore.INSTANCE;
        if (store == null) {
          HeartBeatStore heartBeatStore = new HeartBeatStore();
          HeartBeatStore.INSTANCE = heartBeatStore;
          store = heartBeatStore;
        }
      }
    }
    return new CombinedHeartBeatInfo(set, store);
  }
}
