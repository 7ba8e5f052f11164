package unnamed;

/**
 * The framing setting a framing layout asks its controller to show: the smooth transition, the
 * transition speed, or the other preset settings.
 */
public enum FramingTransitionType {
    TRANS_SMOOTH,
    TRANSITION_SPEED,
    OTHER
}
