package unnamed;

/**
 * Whether the app may use the attached USB camera: the user granted or denied the permission that
 * the system asked for.
 */
public enum UsbAccessState {
    ACCESS_PERMISSION_GRANTED,
    ACCESS_PERMISSION_DENIED
}
