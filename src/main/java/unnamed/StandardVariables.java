package unnamed;

/**
 * The standard variables of the action log: fields that every event of a kind carries under a
 * fixed "std_" name (the app's first install and last update time on the launch event, the
 * previous screen and its viewing time on the screen events).
 */
public enum StandardVariables implements FieldName {
    std_firstInstallTime,
    std_lastUpdateTime,
    std_preScreen,
    std_preViewingTime;

    @Override
    public String getValue() {
        return name();
    }
}
