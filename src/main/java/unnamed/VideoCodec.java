/*
 * An enum of four video codec choices, the first being Undefined.
 */
package unnamed;

public enum VideoCodec {
    Undefined,
    MPEGHD,
    XAVC,
    XAVCS;

    private VideoCodec() {
    }
}
