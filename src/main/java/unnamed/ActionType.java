package unnamed;

/** What a user did with a control, as the analytics events report it. */
public enum ActionType {
    Clicked,
    Enable,
    Disable
}
