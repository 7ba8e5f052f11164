package unnamed;

/** A string property's current text with its value type (CameraPropertyStore.getStringValueInfo). */
public final class StringValue {
    public String text;
    public int type;
}
