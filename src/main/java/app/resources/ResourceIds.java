/*
 * Holds a fixed array of five integer resource identifiers in a public static field.
 */
package app.resources;

public final class ResourceIds {
  public static final int[] resourceIds = {
          2130903138,
          2130903139,
          2130903159,
          2130903843,
          2130903846
  };
}
