/*
 * Marker interface that extends BaseMarker and declares nothing more.
 */
package unnamed;

public interface TypedMarker extends BaseMarker {}
