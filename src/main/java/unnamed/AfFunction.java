/*
 * Enumerates focus, touch, iris and ND filter functions. Each one is tagged with an integer weight
 * of 1, 2 or 3, and the enum itself only stores that weight.
 */
package unnamed;

public enum AfFunction {
    NONE(1),
    TRACKING_CANCEL(1),
    AF_ASSIST(1),
    TOUCH_FUNCTION(1),
    TOUCH_OPERATION(1),
    FOCUS_AREA(1),
    FACE_EYE_AF(1),
    AF_TRANSITION_SPEED(1),
    CINEMATIC_VLOG_AF_TRANSITION_SPEED(1),
    AF_SUBJ_SHIFT_SENS(1),
    FOCUS_POSITION(2),
    TOUCH_FOCUS(1),
    IRIS_RELATIVE(3),
    IRIS_POSITION_SETTING(2),
    ND_FILTER_SWITCH_SETTING(1),
    ND_FILTER_POSITION_SETTING(2);
    
    public final int weight;

    private AfFunction(int weight) {
        this.weight = weight;
    }
}
