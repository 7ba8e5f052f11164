package unnamed;

/**
 * The side of the white balance biaxial panel an arrow button moves the shift to
 * (MonitorWhiteBalanceBiaxialLayout.handleTouchOnView): its ordinal picks the side on which the
 * button's hit area is extended by one button size.
 */
public enum TouchDirection {
    UP,
    LEFT,
    RIGHT,
    DOWN
}
