package app.lifecycle.bridge;

/**
 * A request for one resource, as handed to UriRequestTracker.
 */
public final class FetchRequest {
}
