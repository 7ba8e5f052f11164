/*
 * Enumerates five component roles: NONE, MUXER, ENCODER, STORAGE and OTHER.
 */
package unnamed;

public enum ComponentRole {
    NONE,
    MUXER,
    ENCODER,
    STORAGE,
    OTHER
}
