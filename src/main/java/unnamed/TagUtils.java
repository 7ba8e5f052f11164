package unnamed;

/**
 * The overlays shown over a frame are kept as a List in the frame's own tag (View.getTag()); the
 * code that walks that list reads TAG_ID, the key slot of that tag, which is the plain tag (0).
 */
public final class TagUtils {
    public static final int TAG_ID = 0;

    private TagUtils() {
    }
}
