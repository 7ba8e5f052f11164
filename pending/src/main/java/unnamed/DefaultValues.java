package unnamed;

public abstract class DefaultValues {
    /**
     * Both defaults are set once at class load and never reassigned.
     */
    public static final DefaultPreset defaultPreset = DefaultPreset.DEFAULT;
    public static final DefaultMode defaultMode;

    static {
        int i = FlagsBase.DEFAULT_FLAGS;
        defaultMode = DefaultMode.DEFAULT;
    }
}
