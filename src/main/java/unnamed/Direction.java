package unnamed;

/**
 * A key of the framing pad. The monitor moves the frame by one step on each axis the key points
 * to: left and the left diagonals step negatively on X, up and the upper diagonals negatively on
 * Y (see MonitorController.onDirectionPressed, which reads the ordinals).
 */
public enum Direction {
    LEFT,
    UP,
    RIGHT,
    DOWN,
    UP_LEFT,
    UP_RIGHT,
    DOWN_RIGHT,
    DOWN_LEFT
}
