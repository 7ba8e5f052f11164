package unnamed;

/**
 * The items of the monitor's iris/focus/ND control panels. The panels key labels and listeners
 * on the ordinal: 0 and 5, 6 are the switches (AF assist, iris and ND bar click), 3 and 4 the
 * sliders (AF transition speed, AF subject shift sensitivity). NONE stands for no item.
 */
public enum ControlItem {
    AF_ASSIST,
    FOCUS_AREA,
    FACE_EYE_AF,
    AF_TRANSITION_SPEED,
    AF_SUBJ_SHIFT_SENS,
    IRIS_BAR_CLICK,
    ND_BAR_CLICK,
    FOCUS_MODE,
    IRIS_MODE,
    ND_MODE,
    ND_MODE_SUB,
    OTHER,
    NONE;

    /** Whether this stands for an item at all (every constant but NONE). */
    public boolean isEnabled() {
        return this != NONE;
    }
}
