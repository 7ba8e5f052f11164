package unnamed;

/** The codec of a movie file as its list item names it. */
public enum MovieCodecType {
    Unknown,
    AvcH264,
    HevcH265
}
