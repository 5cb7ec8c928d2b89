/*
 * Value type pairing a non-null library name with its version string, implemented by AutoValue.
 */
package app.heartbeat;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {

  @Nonnull
  public abstract String getName();

  @Nonnull
  public abstract String getVersion();
}
