package unnamed;

/** The colour space of an output. */
public enum ColorSpace {
    BT_709,
    BT_709_LEGAL,
    HLG,
    HLG_LEGAL
}
