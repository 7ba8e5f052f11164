package unnamed;

/**
 * Holds the default {@link Defaults} instance.
 */
public interface DefaultsHolder {

    /**
     * The default instance of {@link Defaults}.
     */
    Defaults DEFAULT_INSTANCE = Defaults.INSTANCE;
}
