package unnamed;

/** A framing dialog choice of the crop level and tracking speed pickers: CROP sets the option on, any other choice sets it off. */
public enum FramingOption {
    CROP,
    INVALID
}
