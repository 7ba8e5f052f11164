package unnamed;

/** The image size setting: the sizes (android.util.Size) the camera offers. */
public final class ImageSizeSetting {
    public final ValueList candidates = new ValueList();
}
