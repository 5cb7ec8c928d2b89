package app.lifecycle.bridge;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UriRequestTracker {
    /**
     * Shared across all instances; AtomicLong lets threads draw increasing values without locking.
     */
    public static final AtomicLong sequenceCounter = new AtomicLong();

    // The arguments are accepted but not kept.
    public UriRequestTracker(FetchRequest request, Uri uri, Map headers) {
    }
}
