package unnamed;

/** What a remote control function log event reports was done to the function (its name is the event's status). */
public enum EnableStateAlt {
    Apply,
    Enable,
    Disable
}
