package unnamed;

import java.util.function.Predicate;

/**
 * The live-view metadata filters of MonitorDrawFocusFramingFrame, picked by kind: 0 AF frames
 * (FocusFrameInfo), 1 framing frames (ComparableKey), 2 faces (FaceDetectionResult), 3 tracked
 * objects (FocusItem). position is the packet's framing info (ConfigHolder2 kind 4: the revision
 * in number, the FramingType in value) and index the packet's source (1 the JPEG live view, 2 a
 * Veric record). An AF, face or tracking frame whose type the parser could not read (its
 * Undefined value) is not drawn, and framing frames are drawn only while the packet names a
 * framing type.
 */
public final class FocusFilter implements Predicate<Object> {
    public final int kind;
    public ConfigHolder2 position;
    public int index;

    public FocusFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 0:
                // 18 is the AF frame type "Undefined", also given to unknown wire codes.
                return ((FocusFrameInfo) item).frameType != 18;
            case 1:
                return position != null && position.value != null
                        && position.value != FramingType.UNDEFINED;
            case 2:
                // 1 is the face frame type that unknown wire codes fall back to.
                return ((FaceDetectionResult) item).type != 1;
            case 3:
                // 1 is the tracking type "Undefined" (FocusItem.toString).
                return ((FocusItem) item).focusMode != 1;
            default:
                throw new IllegalStateException("no filter " + kind);
        }
    }
}
