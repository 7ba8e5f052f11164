package unnamed;

/** A framing layout item's switch: On also turns the audio monitor on. */
public enum FramingItem {
    On,
    Off
}
