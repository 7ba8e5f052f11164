/*
 * Names two media source kinds, Camera and Local, with no state.
 */
package unnamed;

public enum MediaSourceType {
    Camera,
    Local
}
