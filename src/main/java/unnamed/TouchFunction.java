/*
 * Lists touch functions and converts a camera-side mode into one of them by ordinal.
 */
package unnamed;

public enum TouchFunction
{
    Invalid, 
    TrackingAf, 
    SpotFocus, 
    FocusArea, 
    TouchFocus, 
    TouchTracking, 
    TouchFocusTouchAEOff, 
    TouchTrackingTouchAEOff,
    Off;

    // maps by the ordinal of the camera-side mode
    public static TouchFunction fromCameraAfMode(final TouchAfMode touchAfMode) {
        // Only ordinals 0, 2, 3, 8 and 10 map to a named value; every other ordinal gives Invalid.
        // TrackingAf, SpotFocus and FocusArea are never returned here.
        switch (touchAfMode.ordinal()) {
            default: {
                return TouchFunction.Invalid;
            }
            case 0: {
                return TouchFunction.Off;
            }
            case 3: {
                return TouchFunction.TouchTracking;
            }
            case 2: {
                return TouchFunction.TouchFocus;
            }
            case 10: {
                return TouchFunction.TouchTrackingTouchAEOff;
            }
            case 8: {
                return TouchFunction.TouchFocusTouchAEOff;
            }
        }
    }
}
