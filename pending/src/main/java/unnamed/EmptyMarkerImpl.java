/*
 * Empty final class implementing MarkerInterface; it adds no state or behavior of its own.
 */
package unnamed;

public final class EmptyMarkerImpl implements MarkerInterface {
}
