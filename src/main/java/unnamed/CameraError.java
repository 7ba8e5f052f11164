package unnamed;

/**
 * A direction of the framing PTZ panel: each of its eight direction icons carries one as its tag.
 * Listed in the order the panel sets them up.
 */
public enum CameraError {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
