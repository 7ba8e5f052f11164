package unnamed;

/** One entry of a camera entry list (CameraPropertyStore.getPairList): an int key and a 32-bit value. */
public final class IntLongEntry {
    public int key;
    public long value;
}
