package unnamed;

/**
 * Whether the connector asks before a connect runs (ConnectorViewModel.runWithConfirmation).
 * Written from that caller alone: the setting is kept in PreferenceStore under
 * PreferenceKey.CONNECT_CONFIRMATION, and unset means off, so the connect runs at once.
 */
public final class ConfirmationSettings {
    private static final ConfirmationSettings instance = new ConfirmationSettings();

    public final Repository repository = new Repository();
    public final PreferenceKey key = PreferenceKey.CONNECT_CONFIRMATION;

    private ConfirmationSettings() {
    }

    public static ConfirmationSettings getInstance() {
        return instance;
    }

    /** Reads a stored on/off setting; visible once it has been stored. */
    public static final class Repository {
        public ToggleState find(final PreferenceKey key) {
            final boolean enabled = PreferenceStore.getBoolean(key, false);
            final boolean stored = PreferenceStore.contains(key);
            return new ToggleState() {
                @Override
                public boolean isEnabled() {
                    return enabled;
                }

                @Override
                public boolean isVisible() {
                    return stored;
                }
            };
        }
    }
}
