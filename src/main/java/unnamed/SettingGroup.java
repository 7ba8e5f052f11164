package unnamed;

/** The two groups a preset/user display list splits into (CameraPropertyStore.getPresetUserDisplayMap). */
public enum SettingGroup {
    PRESET,
    USER
}
