package unnamed;

/**
 * Whether the camera's SSH server is on, as its Bluetooth SSH-info characteristic reports it
 * (byte 3: 0 unknown, 1 off, 2 on).
 */
public enum SshOnOffState {
    Unknown,
    OFF,
    ON
}
