package unnamed;

/** The creative look: the camera's looks and the user's own (USEr15 is the name its callers use). */
public enum CreativeLook {
    S_CINETONE,
    CLASSIC,
    CLEAN,
    FRESH,
    MONO,
    CHIC,
    USER1,
    USER2,
    USER3,
    USER4,
    USER5,
    USER6,
    USER7,
    USER8,
    USER9,
    USER10,
    USER11,
    USER12,
    USER13,
    USER14,
    USEr15,
    USER16
}
