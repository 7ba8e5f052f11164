package unnamed;

import java.util.Comparator;

/**
 * Comparators picked by kind. The live-view metadata layers of MonitorDrawFocusFramingFrame sort
 * their frames by priority before drawing: 11 AF frames (FocusFrameInfo), 12 faces
 * (FaceDetectionResult), 13 tracked objects (FocusItem, by order).
 */
public final class ComparatorDelegate implements Comparator<Object> {
    public final int kind;

    public ComparatorDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 11:
                return ((FocusFrameInfo) a).compareTo(b);
            case 12:
                return Integer.compare(((FaceDetectionResult) a).priority, ((FaceDetectionResult) b).priority);
            case 13:
                return ((FocusItem) a).compareTo(b);
            default:
                throw new IllegalStateException("no comparator " + kind);
        }
    }
}
