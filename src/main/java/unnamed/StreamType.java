/*
 * Declares three stream kinds, RTSP, VERIC and None, with ordinals 0 to 2.
 */
package unnamed;

public enum StreamType {
    RTSP,
    VERIC,
    None
}
