/*
 * Touch modes for shutter, focus, tracking or AE, with combined variants setting touch AE on or
 * off.
 */
package unnamed;

public enum TouchAfMode {
    OFF,
    TouchShutter,
    TouchFocus,
    TouchTracking,
    TouchAE,
    TouchShutterTouchAEOn,
    TouchShutterTouchAEOff,
    TouchFocusTouchAEOn,
    TouchFocusTouchAEOff,
    TouchTrackingTouchAEOn,
    TouchTrackingTouchAEOff
}
